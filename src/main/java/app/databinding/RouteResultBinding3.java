/*
 * The concrete data binding for the route result screen. mapBindings fills a five-slot array from
 * the view tree, and the constructor wires up the root layout, recycler, progress bar and two
 * included bindings from it. Observable view-model fields and setViewModel each set a bit in
 * dirtyFlags and request a rebind. executeBindings snapshots and clears the flags, rereads only
 * the values whose bits are set, re-registers their observables, and pushes them to the views and
 * included bindings before running those bindings. The lifecycle owner and invalidation are
 * forwarded to both included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteResultMyRouteViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel;

public final class RouteResultBinding3 extends RouteResultBinding {

    /**
     * Describes the two included layouts: the toolbar goes to slot 3 and the route summary to slot
     * 4, both inside the view at slot 0. The 5 passed below is the total slot count.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    /**
     * The bit map: 0x1 to 0x100 are local fields 0 to 8, 0x200 marks a new view model, and 0x400
     * marks a full rebind.
     */
    public long dirtyFlags;

    static {
        final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        final String[] layoutNames = new String[2];
        layoutNames[0] = "toolbar_route_result_white";
        layoutNames[1] = "item_route_detail_summary";

        final int[] indexes = new int[2];
        indexes[0] = 3;
        indexes[1] = 4;

        final int[] layoutIds = new int[2];
        layoutIds[0] = R.layout.toolbar_route_result_white;
        layoutIds[1] = R.layout.item_route_detail_summary;

        // The first argument, 0, places both includes under the view in slot 0.
        includedLayouts.setIncludes(0, layoutNames, indexes, layoutIds);
        INCLUDES = includedLayouts;
    }

    public RouteResultBinding3(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, RouteResultBinding3.INCLUDES, null));
    }

    private RouteResultBinding3(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The slot order is 0 root layout, 1 recycler, 2 progress bar, 3 toolbar binding, 4
        // summary binding. The superclass receives the recycler and both included bindings.
        super(dataBindingComponent, view, (RecyclerView) array[1], (RouteSummaryBinding) array[4], (RouteResultBinding7) array[3]);
        // -1 marks every bit dirty only until invalidateAll, called at the end, replaces it with
        // 0x400.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        // This clears the binding tags that mapBindings matched these views by.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) array[2];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        final RouteSummaryBinding routeSummaryBinding = this.routeSummaryBinding;
        if (routeSummaryBinding != null) {
            // setContainedBinding makes this binding the container, so a rebind requested by the
            // included binding is routed through this one.
            setContainedBinding(routeSummaryBinding);
        }
        final RouteResultBinding7 routeListBinding = this.routeListBinding;
        if (routeListBinding != null) {
            setContainedBinding(routeListBinding);
        }
        // Tagging the root lets DataBindingUtil.getBinding on the root view return this binding.
        setRootTag(view);
        // This must run last, after both included bindings are assigned, because it calls into
        // them.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are read under the lock. The included bindings are checked
            // afterwards, outside it, and the first pending one returns true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.routeListBinding.hasPendingBindings()) {
            return true;
        }
        if (this.routeSummaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending field or view-model bits are replaced.
            // 0x400 alone still matches every mask in executeBindings (for example, 0x400 & 0x601
            // is non-zero), so every value is reread and the toolbar detail step runs.
            this.dirtyFlags = 1024L;
        }
        this.routeListBinding.invalidateAll();
        this.routeSummaryBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each local field maps to the bit 1 << id; for example, field 5, the show-route-detail
        // flag, sets 0x20. Only fieldId 0, the whole-value change that ObservableField and
        // ObservableBoolean report, counts. Other field ids and unknown local fields return false,
        // which requests no rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 8: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                    return true;
                }
            }
            case 7: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                    return true;
                }
            }
            case 6: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                    return true;
                }
            }
            case 5: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                    return true;
                }
            }
            case 4: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                    return true;
                }
            }
            case 3: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 2: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 1: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same owner as this binding.
        this.routeListBinding.setLifecycleOwner(lifecycleOwner);
        this.routeSummaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(final RouteResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is part of every branch mask except the 0x400-only toolbar step, so a new view
            // model rereads and pushes all values but leaves the toolbar detail setting alone.
            this.dirtyFlags |= 0x200L;
        }
        // 317 is passed as the property id to this binding's property-change listeners before the
        // rebind is requested.
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. Changes that arrive while
            // binding runs set fresh bits and trigger another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RouteResultViewModel viewModel = this.viewModel;
        RouteResultMyRouteViewModel routeResultMyRouteViewModel;
        int hideDetailAnim;
        boolean showRouteDetail;
        ObservableBoolean darkMode;
        RouteSummarySelectedItemViewModel selectedItemViewModel;
        RouteDetailContentsAdapter routeDetailContentsAdapter;
        boolean tunnelAvoidanceActive;
        boolean sectionRouteTypeSpecified;
        boolean duringMyRouteRegister;
        int showDetailAnim;
        // 0x7EB is the union of every mask tested below. When none of those bits is set, every
        // local keeps its default, no setter below fires, and only the nested bindings execute.
        if ((0x7EBL & dirty) != 0x0L) {
            if ((dirty & 0x601L) != 0x0L) {
                androidx.databinding.ObservableField myRouteViewModel = null;
                if (viewModel != null) {
                    myRouteViewModel = viewModel.getMyRouteViewModel();
                }
                // updateRegistration points slot 0's listener at the current ObservableField, or
                // drops it when that is null, so later changes arrive as onFieldChange(0) and set
                // bit 0x1.
                this.updateRegistration(0, myRouteViewModel);
                routeResultMyRouteViewModel = null;
                if (myRouteViewModel != null) {
                    routeResultMyRouteViewModel = (RouteResultMyRouteViewModel) myRouteViewModel.get();
                }
            } else {
                routeResultMyRouteViewModel = null;
            }
            if ((dirty & 0x602L) != 0x0L) {
                ObservableBoolean duringMyRouteRegisterObservable = null;
                if (viewModel != null) {
                    duringMyRouteRegisterObservable = viewModel.getDuringMyRouteRegister();
                }
                this.updateRegistration(1, duringMyRouteRegisterObservable);
                // A null observable, as when there is no view model, reads as false.
                duringMyRouteRegister = (duringMyRouteRegisterObservable != null && duringMyRouteRegisterObservable.get());
            } else {
                duringMyRouteRegister = false;
            }
            if ((dirty & 0x620L) != 0x0L) {
                ObservableBoolean showRouteDetailObservable = null;
                if (viewModel != null) {
                    // The two animation values are read in the same branch as the visibility flag
                    // because setVisibilityAnimated takes all three together.
                    hideDetailAnim = viewModel.getHideDetailAnim();
                    showDetailAnim = viewModel.getShowDetailAnim();
                    showRouteDetailObservable = viewModel.isShowRouteDetail();
                }
                else {
                    hideDetailAnim = 0;
                    showDetailAnim = 0;
                }
                this.updateRegistration(5, showRouteDetailObservable);
                showRouteDetail = (showRouteDetailObservable != null && showRouteDetailObservable.get());
            }
            else {
                hideDetailAnim = 0;
                showDetailAnim = 0;
                showRouteDetail = false;
            }
            if ((dirty & 0x608L) != 0x0L) {
                if (viewModel != null) {
                    darkMode = viewModel.isDarkMode();
                }
                else {
                    darkMode = null;
                }
                this.updateRegistration(3, darkMode);
            }
            else {
                darkMode = null;
            }
            if ((dirty & 0x640L) != 0x0L) {
                androidx.databinding.ObservableField selectedSummaryViewModel = null;
                if (viewModel != null) {
                    selectedSummaryViewModel = viewModel.getSelectedSummaryViewModel();
                }
                this.updateRegistration(6, selectedSummaryViewModel);
                selectedItemViewModel = null;
                if (selectedSummaryViewModel != null) {
                    selectedItemViewModel = (RouteSummarySelectedItemViewModel) selectedSummaryViewModel.get();
                }
            }
            else {
                selectedItemViewModel = null;
            }
            routeDetailContentsAdapter = null;
            // The adapter is read directly, not observed, so it changes only on a new view model
            // or a full rebind (mask 0x600).
            if ((dirty & 0x600L) != 0x0L && viewModel != null) {
                routeDetailContentsAdapter = viewModel.getRouteDetailAdapter();
            }
            if ((dirty & 0x680L) != 0x0L) {
                ObservableBoolean tunnelAvoidanceActiveObservable = null;
                if (viewModel != null) {
                    tunnelAvoidanceActiveObservable = viewModel.isTunnelAvoidanceActive();
                }
                this.updateRegistration(7, tunnelAvoidanceActiveObservable);
                tunnelAvoidanceActive = (tunnelAvoidanceActiveObservable != null && tunnelAvoidanceActiveObservable.get());
            }
            else {
                tunnelAvoidanceActive = false;
            }
            if ((dirty & 0x700L) != 0x0L) {
                ObservableBoolean sectionRouteTypeSpecifiedObservable;
                if (viewModel != null) {
                    sectionRouteTypeSpecifiedObservable = viewModel.isSectionRouteTypeSpecified();
                }
                else {
                    sectionRouteTypeSpecifiedObservable = null;
                }
                this.updateRegistration(8, sectionRouteTypeSpecifiedObservable);
                sectionRouteTypeSpecified = (sectionRouteTypeSpecifiedObservable != null && sectionRouteTypeSpecifiedObservable.get());
            }
            else {
                sectionRouteTypeSpecified = false;
            }
        }
        else {
            routeResultMyRouteViewModel = null;
            darkMode = null;
            selectedItemViewModel = null;
            routeDetailContentsAdapter = null;
            showDetailAnim = 0;
            showRouteDetail = false;
            tunnelAvoidanceActive = false;
            sectionRouteTypeSpecified = false;
            duringMyRouteRegister = false;
            hideDetailAnim = 0;
        }
        if ((dirty & 0x620L) != 0x0L) {
            // For example, when showRouteDetail flips, bit 0x20 is set. The 0x620 branch rereads
            // both animation values and the flag, and the root layout is passed to
            // setVisibilityAnimated with them.
            ViewBindings.setVisibilityAnimated(this.rootLayout, showDetailAnim, hideDetailAnim, showRouteDetail, true);
        }
        if ((dirty & 0x602L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(this.progressBar, duringMyRouteRegister);
        }
        if ((dirty & 0x600L) != 0x0L) {
            this.recyclerView.setAdapter(routeDetailContentsAdapter);
            // This step uses the same mask as the adapter, so the toolbar binding receives the
            // whole view model only when it is replaced or fully rebound.
            this.routeListBinding.setRouteResult(viewModel);
        }
        if ((dirty & 0x640L) != 0x0L) {
            this.routeSummaryBinding.setSummaryItem(selectedItemViewModel);
        }
        if ((dirty & 0x601L) != 0x0L) {
            this.routeSummaryBinding.setMyRoute(routeResultMyRouteViewModel);
        }
        if ((dirty & 0x700L) != 0x0L) {
            // The section-route-type flag (bit 0x100) and the tunnel-avoidance flag (bit 0x80)
            // each reach the summary binding on their own bit only.
            this.routeSummaryBinding.setFlagOne(sectionRouteTypeSpecified);
        }
        if ((dirty & 0x680L) != 0x0L) {
            this.routeSummaryBinding.setFlagTwo(tunnelAvoidanceActive);
        }
        // Only the full rebind bit sets the toolbar to its detail form. A later view model swap
        // leaves it as it was.
        if ((dirty & 0x400L) != 0x0L) {
            this.routeListBinding.setShowDetails(true);
        }
        if ((dirty & 0x608L) != 0x0L) {
            // The ObservableBoolean object itself is passed, not its value. It is null when there
            // is no view model.
            this.routeListBinding.setIsExpanded(darkMode);
        }
        // The included bindings execute after this pass has pushed their inputs, the toolbar first
        // and then the summary.
        executeBindingsOn(this.routeListBinding);
        executeBindingsOn(this.routeSummaryBinding);
    }
}
