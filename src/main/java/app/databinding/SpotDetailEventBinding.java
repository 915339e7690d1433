/*
 * Fills seven included detail rows from the event spot held in a view model's ObservableField, and
 * passes whether that spot exists to the root layout's visibility. setViewModel sets bit 0x2, a
 * change in the observed field sets 0x1 through onFieldChange, and invalidateAll sets 0x4 and
 * cascades to every row. executeBindings reads the spot, re-registers the field, derives a flag
 * and subtitle for each row plus a parking text, sets the constant titles only on full
 * invalidation, then flushes each row. Bits 0x8 to 0x40 are set only inside a pass, to choose the
 * parking text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.event.EventCharge;
import com.sysazo.local.bike.data.event.EventParking;
import com.sysazo.local.bike.data.event.EventSpot;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

public final class SpotDetailEventBinding extends SpotDetailBaseBinding {

    /**
     * There are eight slots; the root at slot 0 includes seven copies of the same row layout at
     * slots 1 to 7.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);

    static {
        String[] layouts = {"item_spot_detail_text", "item_spot_detail_text", "item_spot_detail_text",
                "item_spot_detail_text", "item_spot_detail_text", "item_spot_detail_text", "item_spot_detail_text"};
        sIncludes.setIncludes(0, layouts,
                new int[]{1, 2, 3, 4, 5, 6, 7}, new int[]{R.layout.item_spot_detail_text, R.layout.item_spot_detail_text,
                R.layout.item_spot_detail_text, R.layout.item_spot_detail_text, R.layout.item_spot_detail_text,
                R.layout.item_spot_detail_text, R.layout.item_spot_detail_text});
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final SummaryRowItemBinding accessLayout;
    public final SummaryRowItemBinding detailLayout;
    public final SummaryRowItemBinding feeLayout;
    public final SummaryRowItemBinding introductionLayout;
    public final SummaryRowItemBinding parkingFeeLayout;
    public final SummaryRowItemBinding periodDateLayout;
    public final SummaryRowItemBinding periodTimeLayout;

    public SpotDetailEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings uses the include table to create the row bindings, so no id map is needed.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private SpotDetailEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the view model's eventSpot ObservableField, registered at
        // index 0 in executeBindings.
        super(root, 1, bindingComponent);
        this.parkingFeeLayout = (SummaryRowItemBinding) bindings[1];
        if (this.parkingFeeLayout != null) {
            // setContainedBinding makes this binding the row's container, so a rebind the row
            // requests is routed through here.
            setContainedBinding(this.parkingFeeLayout);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.introductionLayout = (SummaryRowItemBinding) bindings[2];
        if (this.introductionLayout != null) {
            setContainedBinding(this.introductionLayout);
        }
        this.detailLayout = (SummaryRowItemBinding) bindings[3];
        if (this.detailLayout != null) {
            setContainedBinding(this.detailLayout);
        }
        this.accessLayout = (SummaryRowItemBinding) bindings[4];
        if (this.accessLayout != null) {
            setContainedBinding(this.accessLayout);
        }
        this.periodTimeLayout = (SummaryRowItemBinding) bindings[5];
        if (this.periodTimeLayout != null) {
            setContainedBinding(this.periodTimeLayout);
        }
        this.periodDateLayout = (SummaryRowItemBinding) bindings[6];
        if (this.periodDateLayout != null) {
            setContainedBinding(this.periodDateLayout);
        }
        this.feeLayout = (SummaryRowItemBinding) bindings[7];
        if (this.feeLayout != null) {
            setContainedBinding(this.feeLayout);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any row with pending work keeps the whole binding pending. Rows are checked in slot
        // order, and the first hit returns.
        if (this.parkingFeeLayout.hasPendingBindings()) {
            return true;
        }
        if (this.introductionLayout.hasPendingBindings()) {
            return true;
        }
        if (this.detailLayout.hasPendingBindings()) {
            return true;
        }
        if (this.accessLayout.hasPendingBindings()) {
            return true;
        }
        if (this.periodTimeLayout.hasPendingBindings()) {
            return true;
        }
        if (this.periodDateLayout.hasPendingBindings()) {
            return true;
        }
        if (this.feeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Each row is invalidated too, so every row's own bindings are re-applied on the next
        // pass.
        this.parkingFeeLayout.invalidateAll();
        this.introductionLayout.invalidateAll();
        this.detailLayout.invalidateAll();
        this.accessLayout.invalidateAll();
        this.periodTimeLayout.invalidateAll();
        this.periodDateLayout.invalidateAll();
        this.feeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the eventSpot field registered in executeBindings. Its change
                // sets 0x1, so the next pass re-reads the spot.
                return onChangeViewModelEventSpot((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEventSpot(androidx.databinding.ObservableField viewModelEventSpot, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only one handled; any other id returns false, so no rebind is
            // requested.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Rows get the same owner, so any LiveData they bind is observed with it.
        this.parkingFeeLayout.setLifecycleOwner(lifecycleOwner);
        this.introductionLayout.setLifecycleOwner(lifecycleOwner);
        this.detailLayout.setLifecycleOwner(lifecycleOwner);
        this.accessLayout.setLifecycleOwner(lifecycleOwner);
        this.periodTimeLayout.setLifecycleOwner(lifecycleOwner);
        this.periodDateLayout.setLifecycleOwner(lifecycleOwner);
        this.feeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SpotDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpotDetailViewModel viewModel = mViewModel;
        // Mask 0x7 covers the eventSpot field (0x1), the view model (0x2) and full invalidation
        // (0x4); any of them makes the pass re-read every value.
        long eventSpotDirtyFlags = dirtyFlags & 0x7L;
        int showFreeParking = 0;
        EventParking parking;
        boolean hasEventSpot;
        boolean hasParking;
        boolean hasMessage;
        boolean hasOpen;
        boolean hasAccess;
        boolean hasDetail;
        boolean hasPeriod;
        String chargeText;
        boolean isFreeParking;
        boolean hasChargeText;
        String displayPeriod;
        String displayMessage;
        String displayOpen;
        String displayDetail;
        String displayAccess;
        if (eventSpotDirtyFlags != 0) {
            androidx.databinding.ObservableField viewModelEventSpot;
            if (viewModel != null) {
                // read viewModel.eventSpot
                viewModelEventSpot = viewModel.getEventSpot();
            } else {
                viewModelEventSpot = null;
            }
            // Registering on each pass keeps the observer on the current field. Passing null,
            // which happens when the view model is null, drops the earlier registration.
            updateRegistration(0, viewModelEventSpot);
            EventSpot eventSpot;
            if (viewModelEventSpot != null) {
                // read viewModel.eventSpot.get()
                eventSpot = (EventSpot) viewModelEventSpot.get();
            } else {
                eventSpot = null;
            }
            String message;
            String open;
            String access;
            String period;
            EventCharge charge;
            String detail;
            // With no spot every derived value is null, so every row flag is false and rootLayout
            // gets false.
            if (eventSpot != null) {
                parking = eventSpot.getParking();
                message = eventSpot.getMessage();
                displayPeriod = eventSpot.displayPeriod();
                displayDetail = eventSpot.displayDetail();
                open = eventSpot.getOpen();
                displayAccess = eventSpot.displayAccess();
                access = eventSpot.getAccess();
                charge = eventSpot.getCharge();
                detail = eventSpot.getDetail();
                displayMessage = eventSpot.displayMessage();
                period = eventSpot.getPeriod();
                displayOpen = eventSpot.displayOpen();
            } else {
                charge = null;
                detail = null;
                parking = null;
                message = null;
                displayPeriod = null;
                displayDetail = null;
                open = null;
                displayAccess = null;
                access = null;
                displayMessage = null;
                period = null;
                displayOpen = null;
            }
            hasEventSpot = eventSpot != null;
            Boolean free = parking != null ? parking.isFree() : null;
            hasParking = parking != null;
            hasMessage = message != null;
            hasOpen = open != null;
            hasAccess = access != null;
            hasDetail = detail != null;
            hasPeriod = period != null;
            if (charge != null) {
                // textInfo needs a Context, which is taken from the root view.
                chargeText = charge.textInfo(getRoot().getContext());
            } else {
                chargeText = null;
            }
            // safeUnbox turns a null Boolean into false, so a spot without parking, or with
            // isFree() returning null, counts as not free.
            isFreeParking = androidx.databinding.ViewDataBinding.safeUnbox(free);
            hasChargeText = chargeText != null;
            if (eventSpotDirtyFlags != 0) {
                // 0x40: parking is free, 0x20: parking is not free
                if (isFreeParking) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            hasEventSpot = false;
            hasDetail = false;
            isFreeParking = false;
            hasChargeText = false;
            hasMessage = false;
            hasOpen = false;
            hasAccess = false;
            hasPeriod = false;
            hasParking = false;
            chargeText = null;
            displayPeriod = null;
            displayDetail = null;
            displayAccess = null;
            displayMessage = null;
            displayOpen = null;
            parking = null;
        }
        String parkingNumber;
        int hasParkingNumber;
        // The parking number is read only on the free branch (0x40); otherwise hasParkingNumber
        // stays 0.
        if ((dirtyFlags & 0x40L) != 0) {
            if (parking != null) {
                parkingNumber = parking.getNumber();
            } else {
                parkingNumber = null;
            }
            hasParkingNumber = parkingNumber != null ? 1 : 0;
        } else {
            hasParkingNumber = 0;
            parkingNumber = null;
        }
        long parkingDirtyFlags = dirtyFlags & 0x7L;
        if (parkingDirtyFlags != 0) {
            // showFreeParking becomes 1 only when parking is free and has a number. For example,
            // free with a number gives 0x10, while free without a number, or not free, gives 0x8.
            if (isFreeParking) {
                showFreeParking = hasParkingNumber;
            }
            if (parkingDirtyFlags != 0) {
                // 0x10: free parking text with its number, 0x8: plain parking text
                if (showFreeParking != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        String parkingText;
        if ((dirtyFlags & 0x10L) != 0) {
            String number = parking != null ? parking.getNumber() : parkingNumber;
            // String.format fills the free-parking template with the parking number.
            parkingText = String.format(getRoot().getResources().getString(R.string.spot_detail_event_info_value_free_parking), number);
        } else {
            parkingText = null;
        }
        long bindDirtyFlags = dirtyFlags & 0x7L;
        if (bindDirtyFlags != 0) {
            // Every case except free-with-number falls back to the plain parking string, even when
            // parking is null; in that case the row's flag, hasParking, is false.
            if (showFreeParking == 0) {
                parkingText = getRoot().getResources().getString(R.string.spot_detail_event_info_value_exist_parking);
            }
        } else {
            parkingText = null;
        }
        // Each row's flag tests a raw getter for null, and its subtitle uses the matching display
        // value. In row order these are message, detail, access, open, period, parking text and
        // charge text.
        if (bindDirtyFlags != 0) {
            this.parkingFeeLayout.setFlag(hasMessage);
            this.parkingFeeLayout.setSubtitle(displayMessage);
            ViewBindings.setVisibleIfNotNull(this.rootLayout, hasEventSpot);
            this.introductionLayout.setFlag(hasDetail);
            this.introductionLayout.setSubtitle(displayDetail);
            this.detailLayout.setFlag(hasAccess);
            this.detailLayout.setSubtitle(displayAccess);
            this.accessLayout.setFlag(hasOpen);
            this.accessLayout.setSubtitle(displayOpen);
            this.periodTimeLayout.setFlag(hasPeriod);
            this.periodTimeLayout.setSubtitle(displayPeriod);
            this.periodDateLayout.setFlag(hasParking);
            this.periodDateLayout.setSubtitle(parkingText);
            this.feeLayout.setFlag(hasChargeText);
            this.feeLayout.setSubtitle(chargeText);
        }
        // Titles are constant resource strings, so they are set only on full invalidation, such as
        // the one the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.parkingFeeLayout.setTitle(getRoot().getResources().getString(R.string.spot_detail_event_info_title_introduction));
            this.introductionLayout.setTitle(getRoot().getResources().getString(R.string.spot_detail_event_info_title_detail));
            this.detailLayout.setTitle(getRoot().getResources().getString(R.string.spot_detail_event_info_title_access));
            this.accessLayout.setTitle(getRoot().getResources().getString(R.string.spot_detail_event_info_title_period_time));
            this.periodTimeLayout.setTitle(getRoot().getResources().getString(R.string.spot_detail_event_info_title_period_date));
            this.periodDateLayout.setTitle(getRoot().getResources().getString(R.string.spot_detail_event_info_title_parking));
            this.feeLayout.setTitle(getRoot().getResources().getString(R.string.spot_detail_event_info_title_fee));
        }
        // Flushing each row here applies the values just passed to it in this same pass.
        executeBindingsOn(this.parkingFeeLayout);
        executeBindingsOn(this.introductionLayout);
        executeBindingsOn(this.detailLayout);
        executeBindingsOn(this.accessLayout);
        executeBindingsOn(this.periodTimeLayout);
        executeBindingsOn(this.periodDateLayout);
        executeBindingsOn(this.feeLayout);
    }
}
