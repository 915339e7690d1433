/*
 * Binds the route result view model to a bottom sheet: a handle, a route detail list, a loading
 * view, caution and avoidance labels, a caution tab bar, and two included layouts for the detail
 * summary and billing note. Each pass registers eight view model observables under local ids 0, 2,
 * 4, 5, 6, 8, 9 and 11, and each id maps to one dirtyFlags bit; 0x1000 marks a new view model and
 * 0x2000 a full invalidation. executeBindings reads and sets only the values whose masks are hit,
 * and it works out the caution tab bar's visibility from three booleans through extra bits on its
 * local copy of the flags. Clicks on the handle and on the cancel image reach the view model
 * through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteResultMyRouteViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;

public final class RouteResultBottomSheetBinding2 extends RouteResultBindingBase2 implements ClickListener.ClickHandler {

    /**
     * Eighteen slots: 13 to 15 hold the included layouts, 16 and 17 are looked up by view id, and
     * the rest are views the constructor casts by position.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bits 0x1 to 0x800 match local field ids 0 to 11 one to one, 0x1000 marks a new view model
     * and 0x2000 a full invalidation. Higher bits exist only in the local copy inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final TextView tunnelAvoidanceLabel;
    public final TextView cautionTabLabel;
    public final LinearLayout cautionAvoidingContainer;
    public final ImageView cancelImage;
    public final ClickListener handleClickListener;
    public final ClickListener cancelClickListener;

    static {
        INCLUDES.setIncludes(0, new String[]{"widget_bottom_sheet_handle"}, new int[]{13}, new int[]{R.layout.widget_bottom_sheet_handle});
        // The includes in slots 14 and 15 sit under the LinearLayout in slot 6, not under the
        // root.
        INCLUDES.setIncludes(6, new String[]{"item_route_detail_summary", "item_route_result_billing_note"}, new int[]{14, 15}, new int[]{R.layout.item_route_detail_summary, R.layout.item_route_result_billing_note});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.route_summary_list, 16);
        // These two views have no binding expression; listing their ids still lets mapBindings
        // place them in slots 16 and 17.
        VIEW_IDS.put(R.id.half_expand_guideline, 17);
    }

    public RouteResultBottomSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private RouteResultBottomSheetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the local field id count, which matches cases 0 to 11 in onFieldChange.
        super(bindingComponent, root, 12
                , (LinearLayout) bindings[7], (WidgetBottomSheetHandleBinding) bindings[13], (View) bindings[5], (FrameLayout) bindings[12], (RecyclerView) bindings[11], (BaseRouteResultBinding) bindings[15], (LinearLayout) bindings[1], (RouteSummaryBinding) bindings[14], (View) bindings[3], (TabLayout) bindings[4], null);
        // Each setTag(null) clears the marker mapBindings used to find that view, and the
        // setContainedBinding calls make this binding the parent of the three includes.
        this.avoidingConditionLayout.setTag(null);
        if (this.bottomSheetHandleBinding != null) {
            setContainedBinding(this.bottomSheetHandleBinding);
        }
        this.cautionDivider.setTag(null);
        this.loadingLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tunnelAvoidanceLabel = (TextView) bindings[10];
        this.tunnelAvoidanceLabel.setTag(null);
        this.cautionTabLabel = (TextView) bindings[2];
        this.cautionTabLabel.setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        this.cautionAvoidingContainer = (LinearLayout) bindings[8];
        this.cautionAvoidingContainer.setTag(null);
        this.cancelImage = (ImageView) bindings[9];
        this.cancelImage.setTag(null);
        this.routeDetailList.setTag(null);
        if (this.billingNote != null) {
            setContainedBinding(this.billingNote);
        }
        this.sectionRouteTypeLayout.setTag(null);
        if (this.detailSummary != null) {
            setContainedBinding(this.detailSummary);
        }
        this.cautionTabIndicator.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values onClick switches on, so both clicks are handled
        // by this binding.
        this.handleClickListener = new ClickListener(this, 1);
        this.cancelClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.bottomSheetHandleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.detailSummary.hasPendingBindings()) {
            return true;
        }
        if (this.billingNote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2000 alone falls inside every mask over the stored bits, including the 0x2000 test
            // that is the only place the click listeners are set.
            dirtyFlags = 0x2000L;
        }
        this.bottomSheetHandleBinding.invalidateAll();
        this.detailSummary.invalidateAll();
        this.billingNote.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 3, 7 and 10 are the three included bindings, and 1 is a route result observable.
        // Their bits (0x8, 0x80, 0x400, 0x2) lie outside the 0x3b75 mask, so those changes alone
        // recompute nothing here and only the child bindings run.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMyRouteViewModel((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeRouteResultObservable((androidx.databinding.Observable) object, fieldId);
            case 2:
                return onChangeViewModelIsCautionTabShown((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSummaryBinding((RouteSummaryBinding) object, fieldId);
            case 4:
                return onChangeViewModelIsCautionAvoiding((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelIsTunnelAvoidanceActive((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelIsAvoidingCondition((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeBindings((WidgetBottomSheetHandleBinding) object, fieldId);
            case 8:
                return onChangeViewModelSelectedSummaryViewModel((androidx.databinding.ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeBillingNotesBinding((BaseRouteResultBinding) object, fieldId);
            case 11:
                return onChangeViewModelIsSectionRouteTypeSpecified((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMyRouteViewModel(androidx.databinding.ObservableField viewModelMyRouteViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change to the whole object, sets the bit; other field ids return
            // false and request no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRouteResultObservable(androidx.databinding.Observable routeResultObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsCautionTabShown(ObservableBoolean viewModelIsCautionTabShown, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSummaryBinding(RouteSummaryBinding summaryBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsCautionAvoiding(ObservableBoolean viewModelIsCautionAvoiding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsTunnelAvoidanceActive(ObservableBoolean viewModelIsTunnelAvoidanceActive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsAvoidingCondition(ObservableBoolean viewModelIsAvoidingCondition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBindings(WidgetBottomSheetHandleBinding bindings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectedSummaryViewModel(androidx.databinding.ObservableField viewModelSelectedSummaryViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean viewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBillingNotesBinding(BaseRouteResultBinding billingNotesBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsSectionRouteTypeSpecified(ObservableBoolean viewModelIsSectionRouteTypeSpecified, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomSheetHandleBinding.setLifecycleOwner(lifecycleOwner);
        this.detailSummary.setLifecycleOwner(lifecycleOwner);
        this.billingNote.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View view, int sourceId) {
        switch (sourceId) {
            case 1: {
                // The view model is read at click time, so a click before setViewModel, or after
                // it has been set to null, does nothing.
                final RouteResultViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickBottomSheetHandle();
                }
                break;
            }
            case 2: {
                final RouteResultViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.cancelCautionAvoidance();
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(RouteResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1000 is in every per-value mask but differs from 0x2000. A new view model
            // therefore reloads every value but leaves the click listeners alone; they read the
            // view model only when clicked.
            dirtyFlags |= 0x1000L;
        }
        // 317 is the variable id this binding reports for its view model.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so changes arriving during this pass
            // raise new bits for another pass. Bits ORed into the local copy below never reach the
            // field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RouteResultViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelIsCautionTabShown = null;
        boolean cautionTabShown;
        boolean cautionTabHidden;
        boolean cautionAvoiding;
        boolean tunnelAvoidanceActive;
        ObservableBoolean viewModelIsAvoidingCondition;
        boolean avoidingCondition;
        RouteSummarySelectedItemViewModel selectedSummaryViewModel;
        RouteDetailContentsAdapter routeDetailAdapter;
        boolean sectionRouteTypeNotSpecified;
        RouteResultMyRouteViewModel myRouteViewModel;
        boolean loading;
        boolean sectionRouteTypeSpecified;
        // 0x3b75 joins every stored bit that feeds a value, and each block below tests 0x3000 (new
        // view model or full invalidation) plus its own observable's bit.
        if ((dirtyFlags & 0x3b75L) != 0L) {
            if ((dirtyFlags & 0x3001L) != 0L) {
                androidx.databinding.ObservableField viewModelMyRouteViewModel;
                if (viewModel != null) {
                    viewModelMyRouteViewModel = viewModel.getMyRouteViewModel();
                } else {
                    viewModelMyRouteViewModel = null;
                }
                updateRegistration(0, viewModelMyRouteViewModel);
                if (viewModelMyRouteViewModel != null) {
                    myRouteViewModel = (RouteResultMyRouteViewModel) viewModelMyRouteViewModel.get();
                } else {
                    myRouteViewModel = null;
                }
            } else {
                myRouteViewModel = null;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                if (viewModel != null) {
                    // viewModelIsCautionTabShown is declared outside the block so that the second
                    // lookup further down can fall back to it.
                    viewModelIsCautionTabShown = viewModel.isCautionTabShown();
                }
                updateRegistration(2, viewModelIsCautionTabShown);
                if (viewModelIsCautionTabShown != null) {
                    cautionTabShown = viewModelIsCautionTabShown.get();
                } else {
                    cautionTabShown = false;
                }
                // cautionTabHidden drives the caution tab label, which shows only while the tab
                // flag is off.
                cautionTabHidden = !cautionTabShown;
            } else {
                cautionTabShown = false;
                cautionTabHidden = false;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                ObservableBoolean viewModelIsCautionAvoiding;
                if (viewModel != null) {
                    viewModelIsCautionAvoiding = viewModel.isCautionAvoiding();
                } else {
                    viewModelIsCautionAvoiding = null;
                }
                updateRegistration(4, viewModelIsCautionAvoiding);
                if (viewModelIsCautionAvoiding != null) {
                    cautionAvoiding = viewModelIsCautionAvoiding.get();
                } else {
                    cautionAvoiding = false;
                }
            } else {
                cautionAvoiding = false;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                ObservableBoolean viewModelIsTunnelAvoidanceActive;
                if (viewModel != null) {
                    viewModelIsTunnelAvoidanceActive = viewModel.isTunnelAvoidanceActive();
                } else {
                    viewModelIsTunnelAvoidanceActive = null;
                }
                updateRegistration(5, viewModelIsTunnelAvoidanceActive);
                if (viewModelIsTunnelAvoidanceActive != null) {
                    tunnelAvoidanceActive = viewModelIsTunnelAvoidanceActive.get();
                } else {
                    tunnelAvoidanceActive = false;
                }
            } else {
                tunnelAvoidanceActive = false;
            }
            // Bit 0x800 is in this mask too, so a section route type change also rereads the
            // avoiding condition, which the visibilities below combine with it.
            if ((dirtyFlags & 0x3840L) != 0L) {
                if (viewModel != null) {
                    viewModelIsAvoidingCondition = viewModel.isAvoidingCondition();
                } else {
                    viewModelIsAvoidingCondition = null;
                }
                updateRegistration(6, viewModelIsAvoidingCondition);
                if (viewModelIsAvoidingCondition != null) {
                    avoidingCondition = viewModelIsAvoidingCondition.get();
                } else {
                    avoidingCondition = false;
                }
                if ((dirtyFlags & 0x3840L) != 0L) {
                    if (avoidingCondition) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                viewModelIsAvoidingCondition = null;
                avoidingCondition = false;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                androidx.databinding.ObservableField viewModelSelectedSummaryViewModel;
                if (viewModel != null) {
                    viewModelSelectedSummaryViewModel = viewModel.getSelectedSummaryViewModel();
                } else {
                    viewModelSelectedSummaryViewModel = null;
                }
                updateRegistration(8, viewModelSelectedSummaryViewModel);
                if (viewModelSelectedSummaryViewModel != null) {
                    selectedSummaryViewModel = (RouteSummarySelectedItemViewModel) viewModelSelectedSummaryViewModel.get();
                } else {
                    selectedSummaryViewModel = null;
                }
            } else {
                selectedSummaryViewModel = null;
            }
            // The adapter is not observable, so it is fetched only for a new view model or a full
            // invalidation.
            routeDetailAdapter = (dirtyFlags & 0x3000L) != 0L && viewModel != null ? viewModel.getRouteDetailAdapter() : null;
            if ((dirtyFlags & 0x3200L) != 0L) {
                ObservableBoolean viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateRegistration(9, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    loading = viewModelIsLoading.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // 0x3844 also covers the caution tab and avoiding condition bits, because all three
            // feed the caution tab bar. The result sets bit 0x40000 when a section route type is
            // specified and 0x80000 when it is not.
            if ((dirtyFlags & 0x3844L) != 0L) {
                ObservableBoolean viewModelIsSectionRouteTypeSpecified = null;
                if (viewModel != null) {
                    viewModelIsSectionRouteTypeSpecified = viewModel.isSectionRouteTypeSpecified();
                }
                updateRegistration(11, viewModelIsSectionRouteTypeSpecified);
                if (viewModelIsSectionRouteTypeSpecified != null) {
                    sectionRouteTypeSpecified = viewModelIsSectionRouteTypeSpecified.get();
                } else {
                    sectionRouteTypeSpecified = false;
                }
                sectionRouteTypeNotSpecified = !sectionRouteTypeSpecified;
                if ((dirtyFlags & 0x3844L) != 0L) {
                    if (!sectionRouteTypeSpecified) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                sectionRouteTypeNotSpecified = false;
                sectionRouteTypeSpecified = false;
            }
        } else {
            myRouteViewModel = null;
            selectedSummaryViewModel = null;
            viewModelIsAvoidingCondition = null;
            routeDetailAdapter = null;
            sectionRouteTypeSpecified = false;
            sectionRouteTypeNotSpecified = false;
            loading = false;
            cautionTabShown = false;
            cautionAvoiding = false;
            tunnelAvoidanceActive = false;
            avoidingCondition = false;
            cautionTabHidden = false;
        }
        // The caution tab state is only needed when a section route type is specified
        if ((dirtyFlags & 0x40000L) != 0L) {
            // When a section route type is specified, the tab flag is read and registered again
            // here, because this pass skipped the 0x3004 block above if only the section or
            // avoiding bits were set.
            ObservableBoolean cautionTabShownObservable = viewModel != null ? viewModel.isCautionTabShown() : viewModelIsCautionTabShown;
            updateRegistration(2, cautionTabShownObservable);
            if (cautionTabShownObservable != null) {
                cautionTabShown = cautionTabShownObservable.get();
            }
        }
        if ((dirtyFlags & 0x3844L) != 0L) {
            // With no section route type the tab is forced on, so the effective value is (not
            // specified) OR the tab flag. It then sets bit 0x8000 when shown and 0x4000 when
            // hidden.
            if (sectionRouteTypeNotSpecified) {
                cautionTabShown = true;
            }
            if ((dirtyFlags & 0x3844L) != 0L) {
                if (cautionTabShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            cautionTabShown = false;
        }
        boolean cautionTabVisible;
        // Example: only 0x4 is set, the tab flag turned true and a section route type is
        // specified. The 0x3840 block was skipped, so avoidingCondition is still false; this block
        // rereads it, and if it is true, cautionTabVisible becomes false.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                viewModelIsAvoidingCondition = viewModel.isAvoidingCondition();
            }
            updateRegistration(6, viewModelIsAvoidingCondition);
            if (viewModelIsAvoidingCondition != null) {
                avoidingCondition = viewModelIsAvoidingCondition.get();
            }
            if ((dirtyFlags & 0x3840L) != 0L) {
                if (avoidingCondition) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            cautionTabVisible = !avoidingCondition;
        } else {
            cautionTabVisible = false;
        }
        long cautionFlags = dirtyFlags & 0x3844L;
        // Net rule: the divider, indicator and tab bar show only when there is no section route
        // type or the tab flag is on, and the avoiding condition is off. A false at either step
        // hides them.
        if (cautionFlags == 0L || !cautionTabShown) {
            cautionTabVisible = false;
        }
        long avoidingConditionFlags = dirtyFlags & 0x3840L;
        // The avoiding condition layout shows only when the avoiding condition is on and no
        // section route type is specified. Example: avoiding on with no section type gives true
        // here while cautionTabVisible is false, so the two views swap.
        boolean avoidingConditionVisible = avoidingConditionFlags != 0L && avoidingCondition ? sectionRouteTypeNotSpecified : false;
        if (avoidingConditionFlags != 0L) {
            ViewBindings.setVisible(this.avoidingConditionLayout, avoidingConditionVisible);
        }
        // The click listeners are set only on full invalidation; they read the view model at click
        // time, so a new view model needs no update.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.bottomSheetHandleBinding.setClickListener(this.handleClickListener);
            this.cancelImage.setOnClickListener(this.cancelClickListener);
        }
        if (cautionFlags != 0L) {
            ViewBindings.setVisible(this.cautionDivider, cautionTabVisible);
            ViewBindings.setVisible(this.cautionTabIndicator, cautionTabVisible);
            ViewBindings.setVisible(this.tabLayout, cautionTabVisible);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            ViewBindings.setVisible(this.loadingLayout, loading);
        }
        // The same tunnel avoidance value drives the label and the summary's second flag.
        if ((dirtyFlags & 0x3020L) != 0L) {
            ViewBindings.setVisible(this.tunnelAvoidanceLabel, tunnelAvoidanceActive);
            this.detailSummary.setFlagTwo(tunnelAvoidanceActive);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            ViewBindings.setVisible(this.cautionTabLabel, cautionTabHidden);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            ViewBindings.setVisible(this.cautionAvoidingContainer, cautionAvoiding);
        }
        // billingNote receives the view model itself, only for a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.routeDetailList.setAdapter(routeDetailAdapter);
            this.billingNote.setViewModel(viewModel);
        }
        // Mask 0x3800 is the section bit plus the view model and full invalidation bits; the value
        // was computed under 0x3844, which contains it.
        if ((dirtyFlags & 0x3800L) != 0L) {
            ViewBindings.setVisible(this.sectionRouteTypeLayout, sectionRouteTypeSpecified);
            this.detailSummary.setFlagOne(sectionRouteTypeSpecified);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            this.detailSummary.setSummaryItem(selectedSummaryViewModel);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.detailSummary.setMyRoute(myRouteViewModel);
        }
        // The included bindings run last, so the values set on them above apply in this same pass.
        executeBindingsOn(this.bottomSheetHandleBinding);
        executeBindingsOn(this.detailSummary);
        executeBindingsOn(this.billingNote);
    }
}
