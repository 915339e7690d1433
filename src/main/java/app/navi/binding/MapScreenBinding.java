/*
 * Concrete binding for the map screen. It maps a root ConstraintLayout, a current-position button
 * and five included child bindings, then passes six models out to them. Each model setter sets its
 * own bit in dirtyFlags and requests a rebind, and onFieldChange sets bits for observables under
 * local ids 0 to 5, including the guide model's toolbarVisible and contentVisible. executeBindings
 * snapshots the bits, recomputes only the values whose bits are set, pushes them into the children
 * and then runs each child's bindings. Pending checks, invalidation and the lifecycle owner are
 * forwarded to all five children.
 */
package app.navi.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.bike.ui.IconButtonMainHighFilledViewBindingsKt;
import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.NaviPartsSearchViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import app.resource2.DrawableIds;
import com.sysazo.local.bike.R;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;

import drawables.DrawableLoader;

import guide.GuideModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import app.navi.map.TelriRoPresenter;

public final class MapScreenBinding extends MapOverlayBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * It is created lazily on the first guide rebind with a non-null GuideModel and reused
     * afterwards, and its model is overwritten on each such rebind.
     */
    public DismissAction dismissAction;
    /**
     * Bits 0x1 to 0x20 come from onFieldChange ids 0 to 5. Then 0x40 is the sign model, 0x80 lane,
     * 0x100 guide, 0x200 road, 0x400 alert, 0x800 banner and 0x1000 a full rebind. It starts at -1
     * until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
    public final IconButtonMainHighFilledView currentPositionFab;
    public final CopyrightBinding mapScaleBinding;
    public final ConstraintLayout rootLayout;

    // Click callback of the arrow button; forwards to the guide model's presenter.
    public static final class DismissAction implements Function0 {

        /**
         * It is set by executeBindings just before the action can be handed to the button, and
         * only ever to a non-null GuideModel.
         */
        public GuideModel model;

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            // The presenter is read at click time, so a presenter assigned after binding is still
            // used, and a null presenter makes the click do nothing.
            TelriRoPresenter telriRoPresenter = this.model.presenter;
            if (telriRoPresenter != null) {
                telriRoPresenter.dismiss();
            }
            return null;
        }
    }

    static {
        // There are seven binding slots. Slot 0 holds five includes at slots 2 to 6, in the order
        // of the names below, and slot 1 is the plain current-position button view.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includedLayouts;
        String[] layouts = {"widget_copyright_view", "widget_compass_button", "widget_map_scale_view", "widget_current_position_fab", "widget_snow_depth_view"};
        includedLayouts.setIncludes(0, layouts, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.widget_copyright_view, R.layout.widget_compass_button, R.layout.widget_map_scale_view, R.layout.widget_current_position_fab, R.layout.widget_snow_depth_view});
    }

    public MapScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, null));
    }

    private MapScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by index, not by include name: slot 5 becomes toolbarBinding, 3
        // bannerBinding, 6 speedBinding, 4 alertBinding, and slot 2 becomes mapScaleBinding below.
        super(bindingComponent, root, (SwitchStateBinding) bindings[5], (CompassBindingBase) bindings[3], (SpeedBinding) bindings[6], (ZoomControllerBinding) bindings[4]);
        ViewDataBinding viewDataBinding = this.toolbarBinding;
        if (viewDataBinding != null) {
            // Each child is attached as contained, so its rebind requests run from this binding's
            // executeBindings.
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.bannerBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        CopyrightBinding copyrightBinding = (CopyrightBinding) bindings[2];
        this.mapScaleBinding = copyrightBinding;
        if (copyrightBinding != null) {
            setContainedBinding(copyrightBinding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currentPositionFab = (IconButtonMainHighFilledView) bindings[1];
        this.currentPositionFab.setTag(null);
        ViewDataBinding viewDataBinding3 = this.speedBinding;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ViewDataBinding viewDataBinding4 = this.alertBinding;
        if (viewDataBinding4 != null) {
            setContainedBinding(viewDataBinding4);
        }
        setRootTag(root);
        // Full invalidation sets 0x1000 and invalidates every child, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole screen pending, since the children only bind
        // from executeBindings here.
        if (mapScaleBinding.hasPendingBindings() || bannerBinding.hasPendingBindings() || alertBinding.hasPendingBindings() || toolbarBinding.hasPendingBindings() || speedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x1000 is in every mask executeBindings tests, so this
            // one bit covers every branch.
            dirtyFlags = 0x1000L;
        }
        mapScaleBinding.invalidateAll();
        bannerBinding.invalidateAll();
        alertBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        speedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int index) {
        // Each case sets the bit 1 shifted left by the field id, for change index 0 only. Ids 3
        // and 5 are the ObservableBooleans registered in executeBindings.
        switch (localFieldId) {
            case 0:
                SpeedBinding snowBinding = (SpeedBinding) value;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                ZoomControllerBinding zoomController = (ZoomControllerBinding) value;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                CompassBindingBase compassBtn = (CompassBindingBase) value;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                ObservableBoolean desiredBtn = (ObservableBoolean) value;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                SwitchStateBinding appSwitch = (SwitchStateBinding) value;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                ObservableBoolean prEnable = (ObservableBoolean) value;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded, so observables bound inside each child follow the same lifecycle as this
        // screen.
        mapScaleBinding.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
        alertBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        speedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBannerModel(SpotTitleViewModel spotTitleViewModel) {
        this.bannerModel = spotTitleViewModel;
        synchronized (this) {
            // 0x800 joins 0x1000 in mask 6144, which sends the banner model to
            // mapScaleBinding.setCopyright.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setAlertModel(DefaultMapPartsViewModel defaultMapPartsViewModel) {
        this.alertModel = defaultMapPartsViewModel;
        synchronized (this) {
            // 0x400 forms mask 5120 with 0x1000 and reaches toolbarBinding.setPanelState.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public void setRoadModel(MapDirectionViewModel mapDirectionViewModel) {
        this.roadModel = mapDirectionViewModel;
        synchronized (this) {
            // 0x200 forms mask 4608 with 0x1000 and reaches bannerBinding.setMapMode.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void setSignModel(NaviPartsSearchViewModel naviPartsSearchViewModel) {
        this.signModel = naviPartsSearchViewModel;
        synchronized (this) {
            // 0x40 forms mask 4160 with 0x1000 and reaches speedBinding.setSnowDepthData.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(249);
        requestRebind();
    }

    @Override
    public void setGuideModel(GuideModel guideModel) {
        this.guideModel = guideModel;
        synchronized (this) {
            // 0x100 is in masks 4352, 4360, 4384 and 4392. A new guide model therefore re-reads
            // both flags, rebuilds the dismiss action and is passed to three children.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public void setLaneModel(ZoomButtonViewModel zoomButtonViewModel) {
        this.laneModel = zoomButtonViewModel;
        synchronized (this) {
            // 0x80 forms mask 4224 with 0x1000 and reaches alertBinding.setZoomInHandler.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(320);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        DismissAction dismissAction;
        boolean guideToolbarVisible;
        boolean rootVisible;
        boolean toolbarVisible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so changes raised during this pass
            // set bits for the next one.
            this.dirtyFlags = 0L;
        }
        NaviPartsSearchViewModel naviPartsSearchViewModel = this.signModel;
        ZoomButtonViewModel zoomButtonViewModel = this.laneModel;
        GuideModel guideModel = this.guideModel;
        MapDirectionViewModel mapDirectionViewModel = this.roadModel;
        DefaultMapPartsViewModel defaultMapPartsViewModel = this.alertModel;
        SpotTitleViewModel spotTitleViewModel = this.bannerModel;
        // 4392 is 0x1000|0x100|0x20|0x8: a full rebind, a new guide model, or a change of either
        // guide flag.
        if ((dirtyFlags & 4392) != 0) {
            boolean guideContentVisible = false;
            // 4352 is 0x1000|0x100. A flag change alone leaves this false, but the 4352 branch
            // below that would apply the null action is then skipped too.
            boolean hasDismissAction = (dirtyFlags & 4352) != 0 && guideModel != null;
            if ((dirtyFlags & 4360) != 0) {
                ObservableBoolean toolbarVisibleField = guideModel != null ? guideModel.toolbarVisible : null;
                // updateRegistration moves the id-3 listener to the current guide model's
                // toolbarVisible, or drops it when the model is null, so later toggles set 0x8.
                updateRegistration(3, toolbarVisibleField);
                // A null guide model, or a null field, reads as false.
                guideToolbarVisible = toolbarVisibleField != null ? toolbarVisibleField.get() : false;
            } else {
                guideToolbarVisible = false;
            }
            if ((dirtyFlags & 4384) != 0) {
                ObservableBoolean contentVisibleField = guideModel != null ? guideModel.contentVisible : null;
                // contentVisible is handled the same way under id 5, and its changes set 0x20.
                updateRegistration(5, contentVisibleField);
                if (contentVisibleField != null) {
                    guideContentVisible = contentVisibleField.get();
                }
            }
            if (hasDismissAction) {
                DismissAction dismissAction2 = this.dismissAction;
                if (dismissAction2 == null) {
                    dismissAction2 = new DismissAction();
                    this.dismissAction = dismissAction2;
                }
                // Pointing the shared action at the current guide model keeps an already attached
                // click callback on the newest model.
                dismissAction2.model = guideModel;
                dismissAction = dismissAction2;
                toolbarVisible = guideToolbarVisible;
                rootVisible = guideContentVisible;
            } else {
                rootVisible = guideContentVisible;
                toolbarVisible = guideToolbarVisible;
                dismissAction = null;
            }
        } else {
            // These defaults are never applied, because every branch that uses them needs one of
            // the guide-related bits.
            rootVisible = false;
            toolbarVisible = false;
            dismissAction = null;
        }
        // Each of these masks pairs 0x1000 with one model bit: 0x200 road, 0x400 alert, 0x800
        // banner.
        boolean mapModeChanged = (dirtyFlags & 4608) != 0;
        boolean panelStateChanged = (dirtyFlags & 5120) != 0;
        boolean copyrightChanged = (dirtyFlags & 6144) != 0;
        if ((dirtyFlags & 4360) != 0) {
            this.toolbarBinding.setVisible(toolbarVisible);
        }
        if (panelStateChanged) {
            this.toolbarBinding.setPanelState(defaultMapPartsViewModel);
        }
        if ((dirtyFlags & 4352) != 0) {
            this.toolbarBinding.setModeState(guideModel);
            this.bannerBinding.setCameraState(guideModel);
            // Example: setGuideModel(null) sets 0x100, hasDismissAction is false, and the button
            // gets a null click action. A non-null model gives it the shared DismissAction.
            IconButtonMainHighFilledViewBindingsKt.setOnClickButton(this.currentPositionFab, dismissAction);
            this.speedBinding.getClass();
            this.alertBinding.setZoomOutHandler(guideModel);
        }
        if (mapModeChanged) {
            this.bannerBinding.setMapMode(mapDirectionViewModel);
        }
        if (copyrightChanged) {
            this.mapScaleBinding.setCopyright(spotTitleViewModel);
        }
        if ((dirtyFlags & 4384) != 0) {
            // Example: contentVisible turns true, onFieldChange(5, value, 0) sets 0x20, masks 4392
            // and 4384 match, and only the root layout's visibility is updated.
            ViewBindings.setVisibleIfNotNull(this.rootLayout, rootVisible);
        }
        if ((dirtyFlags & 4096) != 0) {
            IconButtonMainHighFilledView iconButtonMainHighFilledView = this.currentPositionFab;
            // This runs only on a full rebind (0x1000), so the arrow drawable is loaded from the
            // button's own context once per invalidation.
            IconButtonMainHighFilledViewBindingsKt.setIconDrawable(iconButtonMainHighFilledView, DrawableLoader.loadDrawable(iconButtonMainHighFilledView.getContext(), DrawableIds.vector_arrow));
        }
        if ((dirtyFlags & 4160) != 0) {
            this.speedBinding.setSnowDepthData(naviPartsSearchViewModel);
        }
        if ((dirtyFlags & 4224) != 0) {
            this.alertBinding.setZoomInHandler(zoomButtonViewModel);
        }
        // The children run last, so they bind the values pushed into them above in the same pass.
        executeBindingsOn(this.mapScaleBinding);
        executeBindingsOn(this.bannerBinding);
        executeBindingsOn(this.alertBinding);
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.speedBinding);
    }
}
