/*
 * Binds the spot detail screen: the outer layout, its own views and eight included child bindings.
 * It is fed by a SpotDetailViewModel and a RootViewModel. Observable fields of the view model
 * (selected exact-coord index, spot, fab visibility, exact coords, vics time and its enabled flag)
 * each have a registration slot and a bit in mDirtyFlags. executeBindings reads only the values
 * whose bits are set, pushes them into views and into the children, and then runs each child's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each reach every child. Three
 * click listeners route taps to the view model or the navigator by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.data.Provider;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailExactCoordsView;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailExactCoordsViewKt;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import app.ui.binding.ViewBindings;
import app.callback.ClickListener;
import ui.binding.WidgetFabCurrentBinding;

import java.util.Date;
import java.util.List;

public final class SpotDetailBindingImpl extends BaseSpotDetailBinding implements ClickListener.ClickHandler {

    /**
     * Twenty binding slots, indexes 0 to 19. The count must match the 20 passed to androidx.databinding.ViewDataBinding.R below
     * and every bindings[i] index the constructor reads.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
    /**
     * Slots 18 and 19 are views found by id alone: the coordinator layout and the bottom sheet
     * scroll view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes three layouts placed in slots 10 to 12, and the LinearLayout
        // in slot 6 includes five more in slots 13 to 17; names, slot indexes and layout ids are
        // matched by position, so all three arrays must stay in the same order.
        sIncludes.setIncludes(0,
            new String[] {"widget_contents_vics", "widget_fab_current", "spot_detail_toolbar_layout"},
            new int[] {10, 11, 12},
            new int[] {com.sysazo.local.bike.R.layout.widget_contents_vics, com.sysazo.local.bike.R.layout.widget_fab_current, com.sysazo.local.bike.R.layout.spot_detail_toolbar_layout});
        sIncludes.setIncludes(6,
            new String[] {"spot_detail_main_info_layout", "spot_detail_weather_info_layout", "spot_detail_ticket_layout", "spot_detail_information_layout", "widget_around_reserve_parking_layout"},
            new int[] {13, 14, 15, 16, 17},
            new int[] {com.sysazo.local.bike.R.layout.spot_detail_main_info_layout, com.sysazo.local.bike.R.layout.spot_detail_weather_info_layout, com.sysazo.local.bike.R.layout.spot_detail_ticket_layout, com.sysazo.local.bike.R.layout.spot_detail_information_layout, com.sysazo.local.bike.R.layout.widget_around_reserve_parking_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.bike.R.id.contents, 18);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.spot_detail_bottom_sheet, 19);
    }
    // views
    public final DateButtonBinding mboundView10;
    public final SpotDetailExactCoordsView mboundView4;
    public final SpotDetailModelBinding mboundView14;
    public final SpotDetailBinding9 mboundView16;
    public final TextView mboundView7;
    public final MaterialButton mboundView8;
    public final TextView mboundView9;
    // listeners
    public final ClickListener mCallback2498;
    public final ClickListener mCallback2496;
    public final ClickListener mCallback2497;

    public SpotDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SpotDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observable slots, matching localFieldId 0 to 10 in
        // onFieldChange.
        super(bindingComponent, root, 11
            , (HorizontalScrollView) bindings[2], (ConstraintLayout) bindings[1], (WidgetFabCurrentBinding) bindings[11]
            , (TabPagerBinding) bindings[17], (NestedScrollView) bindings[19], (SpotDetailBinding12) bindings[13]
            , (SpotDetailBinding5) bindings[15], (SpotDetailBinding6) bindings[12]
            );
        CoordinatorLayout contents = (CoordinatorLayout) bindings[18];
        this.exactCoordsScrollView.setTag(null);
        this.exactCoordsLayout.setTag(null);
        // Each included binding found in the tree is attached with setContainedBinding, which
        // makes this binding its parent.
        if (this.fabCurrent != null) {
            setContainedBinding(this.fabCurrent);
        }
        this.mboundView10 = (DateButtonBinding) bindings[10];
        if (this.mboundView10 != null) {
            setContainedBinding(this.mboundView10);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[3]).setTag(null);
        this.mboundView4 = (SpotDetailExactCoordsView) bindings[4];
        this.mboundView4.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        this.mboundView14 = (SpotDetailModelBinding) bindings[14];
        if (this.mboundView14 != null) {
            setContainedBinding(this.mboundView14);
        }
        this.mboundView16 = (SpotDetailBinding9) bindings[16];
        if (this.mboundView16 != null) {
            setContainedBinding(this.mboundView16);
        }
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        if (this.aroundReserveParking != null) {
            setContainedBinding(this.aroundReserveParking);
        }
        if (this.mainInfo != null) {
            setContainedBinding(this.mainInfo);
        }
        if (this.ticket != null) {
            setContainedBinding(this.ticket);
        }
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        setRootTag(root);
        // listeners
        mCallback2498 = new ClickListener(this, 3);
        mCallback2496 = new ClickListener(this, 1);
        mCallback2497 = new ClickListener(this, 2);
        // Runs last because it calls invalidateAll on every child field assigned above.
        invalidateAll();
    }

    // Marks everything dirty, including the included layouts, and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2000 is the full-refresh bit. Every mask in executeBindings that guards a read
            // contains it (0x2804, 0x2820, 0x2840, 0x2880, 0x2a00, 0x2c00), so the next pass reads
            // every value. The listener and fixed-value block tests 0x2000 alone.
            mDirtyFlags = 0x2000L;
        }
        // Children are invalidated too, so the executeBindingsOn calls at the end of
        // executeBindings fully rebind them.
        this.mboundView10.invalidateAll();
        this.fabCurrent.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.mainInfo.invalidateAll();
        this.mboundView14.invalidateAll();
        this.ticket.invalidateAll();
        this.mboundView16.invalidateAll();
        this.aroundReserveParking.invalidateAll();
        requestRebind();
    }

    // True while this binding or one of the included layouts still has pending bindings.
    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags first, then each child in turn, returning at the first one that is
        // still pending.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        if (this.fabCurrent.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mainInfo.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView14.hasPendingBindings()) {
            return true;
        }
        if (this.ticket.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView16.hasPendingBindings()) {
            return true;
        }
        if (this.aroundReserveParking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Sets the dirty flag of the observed field that changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example slot 7, the exact coords field, sets 0x80, and slot
        // 10, vics time enabled, sets 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeMainInfo((SpotDetailBinding12) object, fieldId);
            case 1 :
                return onChangeAroundReserveParking((TabPagerBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedExactCoordIndex((ObservableInt) object, fieldId);
            case 3 :
                return onChangeFabCurrent((WidgetFabCurrentBinding) object, fieldId);
            case 4 :
                return onChangeToolbarLayout((SpotDetailBinding6) object, fieldId);
            case 5 :
                return onChangeViewModelSpot((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelSpotDetailFabVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelExactCoords((androidx.databinding.ObservableField) object, fieldId);
            case 8 :
                return onChangeTicket((SpotDetailBinding5) object, fieldId);
            case 9 :
                return onChangeViewModelVicsTime((androidx.databinding.ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelVicsTimeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainInfo(SpotDetailBinding12 mainInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAroundReserveParking(TabPagerBinding aroundReserveParking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedExactCoordIndex(ObservableInt viewModelSelectedExactCoordIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFabCurrent(WidgetFabCurrentBinding fabCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(SpotDetailBinding6 toolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpot(androidx.databinding.ObservableField viewModelSpot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpotDetailFabVisible(ObservableBoolean viewModelSpotDetailFabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExactCoords(androidx.databinding.ObservableField viewModelExactCoords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicket(SpotDetailBinding5 ticket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVicsTime(androidx.databinding.ObservableField viewModelVicsTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVicsTimeEnabled(ObservableBoolean viewModelVicsTimeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all eight children so their lifecycle-aware bindings share it.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.fabCurrent.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.mainInfo.setLifecycleOwner(lifecycleOwner);
        this.mboundView14.setLifecycleOwner(lifecycleOwner);
        this.ticket.setLifecycleOwner(lifecycleOwner);
        this.mboundView16.setLifecycleOwner(lifecycleOwner);
        this.aroundReserveParking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setRootViewModel(RootViewModel handler) {
        // The navigator is read only by onClick for source id 2; this sets bit 0x1000 and notifies
        // property id 234.
        this.mRootNavigator = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(234);
        requestRebind();
    }
    @Override
    public final void setViewModel(SpotDetailViewModel viewModel) {
        // Bit 0x800 is part of every value mask, so a new model causes every observable to be read
        // and registered again, and the model is handed to five children.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    // Reads the dirty values from the view model and pushes them to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpotDetailViewModel viewModel = mViewModel;
        boolean exactCoordsVisible = false;
        int selectedExactCoordIndexGet = 0;
        SpotDetailExactCoordsView.ExactCoordViewClickListener exactCoordsClickListener = null;
        String providerSpotText = null;
        boolean providerNameNotNull = false;
        boolean spotDetailFabVisibleGet = false;
        List exactCoordsGet = null;
        boolean exactCoordsNotNull = false;
        Date vicsTimeGet = null;
        boolean vicsTimeEnabledGet = false;

        // 0x2ee4 is the union of the field bits 0x4, 0x20, 0x40, 0x80, 0x200 and 0x400 with 0x800
        // and 0x2000; if none is set, no value is read.
        if ((dirtyFlags & 0x2ee4L) != 0L) {
            // Each inner mask is one field bit plus 0x800 and 0x2000, for example 0x2804 = 0x2000
            // | 0x800 | 0x4 for the selected index.
            if ((dirtyFlags & 0x2804L) != 0L) {
                ObservableInt selectedExactCoordIndex = null;
                if (viewModel != null) {
                    // read viewModel.selectedExactCoordIndex
                    selectedExactCoordIndex = viewModel.getSelectedExactCoordIndex();
                }
                // Slot 2 here matches case 2 in onFieldChange, so later index changes set bit 0x4.
                updateRegistration(2, selectedExactCoordIndex);

                if (selectedExactCoordIndex != null) {
                    // read viewModel.selectedExactCoordIndex.get()
                    selectedExactCoordIndexGet = selectedExactCoordIndex.get();
                }
            }
            // The click listener is not observed, so it is read again only when the model is
            // replaced or a full refresh runs.
            if ((dirtyFlags & 0x2800L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.exactCoordsClickListener
                    exactCoordsClickListener = viewModel.getExactCoordsClickListener();
                }
            }
            if ((dirtyFlags & 0x2820L) != 0L) {
                androidx.databinding.ObservableField spot = null;
                if (viewModel != null) {
                    // read viewModel.spot
                    spot = viewModel.getSpot();
                }
                updateRegistration(5, spot);

                Spot spotGet = null;
                if (spot != null) {
                    // read viewModel.spot.get()
                    spotGet = (Spot) spot.get();
                }
                // Each step of spot, provider and name may be null; providerName then stays null.
                Provider provider = null;
                if (spotGet != null) {
                    provider = spotGet.getProvider();
                }
                String providerName = null;
                if (provider != null) {
                    providerName = provider.getName();
                }
                // The text is formatted even when providerName is null; providerNameNotNull is
                // then false and is given as the visibility value for the same view.
                providerSpotText = String.format(this.mboundView9.getResources().getString(com.sysazo.local.bike.R.string.spot_detail_provider_spot), providerName);
                providerNameNotNull = providerName != null;
            }
            if ((dirtyFlags & 0x2840L) != 0L) {
                ObservableBoolean spotDetailFabVisible = null;
                if (viewModel != null) {
                    // read viewModel.spotDetailFabVisible
                    spotDetailFabVisible = viewModel.getSpotDetailFabVisible();
                }
                updateRegistration(6, spotDetailFabVisible);

                if (spotDetailFabVisible != null) {
                    // read viewModel.spotDetailFabVisible.get()
                    spotDetailFabVisibleGet = spotDetailFabVisible.get();
                }
            }
            if ((dirtyFlags & 0x2880L) != 0L) {
                androidx.databinding.ObservableField exactCoords = null;
                if (viewModel != null) {
                    // read viewModel.exactCoords
                    exactCoords = viewModel.getExactCoords();
                }
                updateRegistration(7, exactCoords);

                if (exactCoords != null) {
                    // read viewModel.exactCoords.get()
                    exactCoordsGet = (List) exactCoords.get();
                }

                // read viewModel.exactCoords.get() != null
                exactCoordsNotNull = exactCoordsGet != null;
                // 0x8000 and 0x4000 are added only to the local copy, never to mDirtyFlags; 0x8000
                // lets the emptiness test below run only when a list exists.
                if (exactCoordsNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x2a00L) != 0L) {
                androidx.databinding.ObservableField vicsTime = null;
                if (viewModel != null) {
                    // read viewModel.vicsTime
                    vicsTime = viewModel.getVicsTime();
                }
                updateRegistration(9, vicsTime);

                if (vicsTime != null) {
                    // read viewModel.vicsTime.get()
                    vicsTimeGet = (Date) vicsTime.get();
                }
            }
            if ((dirtyFlags & 0x2c00L) != 0L) {
                ObservableBoolean vicsTimeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.vicsTimeEnabled
                    vicsTimeEnabled = viewModel.getVicsTimeEnabled();
                }
                updateRegistration(10, vicsTimeEnabled);

                if (vicsTimeEnabled != null) {
                    // read viewModel.vicsTimeEnabled.get()
                    vicsTimeEnabledGet = vicsTimeEnabled.get();
                }
            }
        }

        // Worked cases: a list of 3 coords gives isEmpty false, so the result is true; an empty
        // list gives false; a null list never sets 0x8000, so the result stays false.
        boolean exactCoordsNotEmpty = false;
        if ((dirtyFlags & 0x8000L) != 0L) {
            exactCoordsNotEmpty = !(exactCoordsGet != null ? exactCoordsGet.isEmpty() : false);
        }
        // batch finished
        if ((dirtyFlags & 0x2880L) != 0L && exactCoordsNotNull) {
            exactCoordsVisible = exactCoordsNotEmpty;
        }
        if ((dirtyFlags & 0x2880L) != 0L) {
            // The scroll view and the layout share one visibility value, and the list is handed
            // over even when it is null.
            ViewBindings.setVisibleIfNotNull(this.exactCoordsScrollView, exactCoordsVisible);
            ViewBindings.setVisibleIfNotNull(this.exactCoordsLayout, exactCoordsVisible);
            SpotDetailExactCoordsViewKt.setExactCoords(this.mboundView4, exactCoordsGet);
        }
        // Listeners and fixed values, mboundView7 visibility and aroundReserveParking selection
        // set to FALSE, are applied only on a full refresh.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.fabCurrent.getRoot().setOnClickListener(mCallback2497);
            this.mboundView10.setOnClickListener(mCallback2496);
            ViewBindings.setVisibleIfNotNull(this.mboundView7, Boolean.FALSE);
            this.mboundView8.setOnClickListener(mCallback2498);
            this.aroundReserveParking.setSelected(Boolean.FALSE);
        }
        if ((dirtyFlags & 0x2840L) != 0L) {
            this.fabCurrent.setFabVisible(spotDetailFabVisibleGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0L) {
            this.mboundView10.setDate(vicsTimeGet);
        }
        if ((dirtyFlags & 0x2c00L) != 0L) {
            this.mboundView10.setChecked(vicsTimeEnabledGet);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            SpotDetailExactCoordsViewKt.setClickListener(this.mboundView4, exactCoordsClickListener);
            // Children receive the model whenever 0x800 or 0x2000 is set; mboundView14 takes it
            // through setModel, the others through setViewModel.
            this.mboundView14.setModel(viewModel);
            this.mboundView16.setViewModel(viewModel);
            this.mainInfo.setViewModel(viewModel);
            this.ticket.setViewModel(viewModel);
            this.toolbarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2804L) != 0L) {
            SpotDetailExactCoordsViewKt.setSelectedIndex(this.mboundView4, selectedExactCoordIndexGet);
        }
        if ((dirtyFlags & 0x2820L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, providerSpotText);
            ViewBindings.setVisibleIfNotNull(this.mboundView9, providerNameNotNull);
        }
        // Children run after this binding has pushed values into them, so those values are applied
        // in the same pass.
        executeBindingsOn(this.mboundView10);
        executeBindingsOn(this.fabCurrent);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.mainInfo);
        executeBindingsOn(this.mboundView14);
        executeBindingsOn(this.ticket);
        executeBindingsOn(this.mboundView16);
        executeBindingsOn(this.aroundReserveParking);
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        SpotDetailViewModel viewModel = mViewModel;
        // The case ids are the source ids given to each ClickListener in the constructor. A
        // click is ignored when the view model or the navigator it needs is null.
        RootViewModel rootNavigator = mRootNavigator;

        // Clicks are dropped while the needed object is null; ids 1 and 3 use the view model, id 2
        // the navigator.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onClickVicsTime();
                }
                break;
            }
            case 2: {
                if (rootNavigator != null) {
                    rootNavigator.updateAddressFromLocation();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onClickSpotOpinion();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainInfo
        flag 1 (0x2L): aroundReserveParking
        flag 2 (0x4L): viewModel.selectedExactCoordIndex
        flag 3 (0x8L): fabCurrent
        flag 4 (0x10L): toolbarLayout
        flag 5 (0x20L): viewModel.spot
        flag 6 (0x40L): viewModel.spotDetailFabVisible
        flag 7 (0x80L): viewModel.exactCoords
        flag 8 (0x100L): ticket
        flag 9 (0x200L): viewModel.vicsTime
        flag 10 (0x400L): viewModel.vicsTimeEnabled
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): rootNavigator
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.exactCoords.get() == null
        flag 15 (0x8000L): viewModel.exactCoords.get() != null
    flag mapping end*/
}
