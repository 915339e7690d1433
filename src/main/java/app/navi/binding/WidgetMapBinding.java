/*
 * Binds route, map, traffic and location models to a map widget root and five included layouts,
 * passing the values down to the child bindings. Each setter that stores a model sets one dirty
 * bit and requests a rebind. Two observable booleans on the route status are registered in
 * executeBindings and set their bits through onFieldChange. executeBindings copies and clears the
 * flags, pushes each changed value to the children whose masks match, and then runs each child's
 * own bindings. invalidateAll, setLifecycleOwner and hasPendingBindings are all forwarded to the
 * five children.
 */
package app.navi.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.NaviPartsHolderViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import app.route.RouteStatusModel;
import app.ui.binding.ViewBindings;

public final class WidgetMapBinding extends NavigationWidgetsBinding2  {

    /**
     * Describes five layouts included in the root at index 0, placed at binding slots 1 to 5 in
     * the order listed, within a 6-slot array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    static {
        sIncludes.setIncludes(0,
            new String[] {"widget_typhoon_view", "widget_copyright_view", "widget_compass_button", "widget_map_scale_view", "widget_current_position_fab"},
            new int[] {1, 2, 3, 4, 5},
            new int[] { com.sysazo.local.bike.R.layout.widget_typhoon_view, com.sysazo.local.bike.R.layout.widget_copyright_view, com.sysazo.local.bike.R.layout.widget_compass_button, com.sysazo.local.bike.R.layout.widget_map_scale_view, com.sysazo.local.bike.R.layout.widget_current_position_fab});
    }
    /**
     * Bits 0x1 to 0x20 mark changes in observed fields 0 to 5, bits 0x40 to 0x800 mark the six
     * setters, and 0x1000 marks a full invalidation. The starting -1 is replaced by 0x1000 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout widgetRoot;
    public final CopyrightBinding compassButton;

    public WidgetMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private WidgetMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included bindings from slots 1, 3, 4 and 5 go to the base constructor, while slot 2
        // is kept here as compassButton.
        super(bindingComponent, root
            , (SwitchStateBinding) bindings[5]
            , (CompassBindingBase) bindings[3]
            , (InfoPanelBinding) bindings[1]
            , (ZoomControllerBinding) bindings[4]
            );
        // setContainedBinding makes this binding the container of each non-null included binding,
        // so a rebind that a child requests is scheduled through this one.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        if (this.menuBinding != null) {
            setContainedBinding(this.menuBinding);
        }
        this.widgetRoot = (ConstraintLayout) bindings[0];
        this.widgetRoot.setTag(null);
        this.compassButton = (CopyrightBinding) bindings[2];
        if (this.compassButton != null) {
            setContainedBinding(this.compassButton);
        }
        if (this.driveBinding != null) {
            setContainedBinding(this.driveBinding);
        }
        if (this.scaleBinding != null) {
            setContainedBinding(this.scaleBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending means this binding has dirty bits, or one of the five children reports pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (driveBinding.hasPendingBindings()) {
            return true;
        }
        if (compassButton.hasPendingBindings()) {
            return true;
        }
        if (menuBinding.hasPendingBindings()) {
            return true;
        }
        if (scaleBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1000 clears all other bits. Every mask in executeBindings includes
                // 0x1000, so the next pass pushes all values. Each child is invalidated as well
                // before this binding's rebind is requested.
                mDirtyFlags = 0x1000L;
        }
        driveBinding.invalidateAll();
        compassButton.invalidateAll();
        menuBinding.invalidateAll();
        scaleBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; slots 0 to 5 map to bits
        // 0x1 to 0x20. executeBindings registers slots 3 and 5, for routeEnabled and routeVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeGuide((ZoomControllerBinding) object, fieldId);
            case 1 :
                return onChangeTrafficMode((InfoPanelBinding) object, fieldId);
            case 2 :
                return onChangeRouteStatusModel((CompassBindingBase) object, fieldId);
            case 3 :
                return onChangeRoute((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMap((SwitchStateBinding) object, fieldId);
            case 5 :
                return onChangeRouteStatusModelRouteVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuide(ZoomControllerBinding GuideObj, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and requests nothing. The same
        // rule holds in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrafficMode(InfoPanelBinding TrafficModeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteStatusModel(CompassBindingBase RouteStatusObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoute(ObservableBoolean RouteObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMap(SwitchStateBinding MapObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteStatusModelRouteVisible(ObservableBoolean RouteStatusObjRouteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner currentTitle) {
        // The same owner is passed to every child, so the root and all five children follow one
        // lifecycle.
        super.setLifecycleOwner(currentTitle);
        driveBinding.setLifecycleOwner(currentTitle);
        compassButton.setLifecycleOwner(currentTitle);
        menuBinding.setLifecycleOwner(currentTitle);
        scaleBinding.setLifecycleOwner(currentTitle);
        headerBinding.setLifecycleOwner(currentTitle);
    }

    @Override
    public final void setLocationModel(SpotTitleViewModel loc) {
        // The setters that store a model also set their own bit, report the change under a numeric
        // property id and request a rebind. Bit 0x800 here takes effect only through the 0x1800
        // mask, on compassButton.
        this.locationState = loc;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public final void setTrafficModel(DefaultMapPartsViewModel traffic) {
        this.trafficState = traffic;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
    @Override
    public final void setGuideModel(MapDirectionViewModel guide) {
        this.mapState = guide;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }
    @Override
    public final void setRouteModel(NaviPartsHolderViewModel route) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(303);
        requestRebind();
    }
    @Override
    public final void setRouteStatus(RouteStatusModel route) {
        // Bit 0x100 is in the 0x1100 mask and in both observable masks. A new route status
        // therefore re-reads and re-registers routeEnabled and routeVisible as well as reaching
        // four children.
        this.routeStatus = route;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }
    @Override
    public final void setMapState(ZoomButtonViewModel map) {
        this.guideState = map;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(320);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any changes that arrive during the pass as
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        boolean routeRouteEnabled = false;
        boolean routeRouteVisible = false;
        // The fields are copied to locals once, so the whole pass works on one consistent set of
        // models.
        ZoomButtonViewModel guideState = this.guideState;
        RouteStatusModel routeStatus = this.routeStatus;
        MapDirectionViewModel mapState = this.mapState;
        DefaultMapPartsViewModel trafficState = this.trafficState;
        SpotTitleViewModel locationState = this.locationState;

        // 0x1128 means a full invalidation, a new route status, or a change in either observed
        // boolean. When none of these is set, both booleans stay false.
        if ((dirtyFlags & 0x1128L) != 0) {
            if ((dirtyFlags & 0x1108L) != 0) {
                // With no route status the observable stays null, updateRegistration clears slot
                // 3, and routeRouteEnabled stays false.
                ObservableBoolean routeEnabled = null;
                if (routeStatus != null) {
                    // read route.routeEnabled
                    routeEnabled = routeStatus.routeEnabled;
                }
                updateRegistration(3, routeEnabled);
                if (routeEnabled != null) {
                    routeRouteEnabled = routeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1120L) != 0) {
                ObservableBoolean routeVisible = null;
                if (routeStatus != null) {
                    // read route.routeVisible
                    routeVisible = routeStatus.routeVisible;
                }
                updateRegistration(5, routeVisible);
                if (routeVisible != null) {
                    routeRouteVisible = routeVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            // The header's visible variable receives routeEnabled, which is false when the status
            // or its field is null.
            this.headerBinding.setVisible(routeRouteEnabled);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.headerBinding.setPanelState(trafficState);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // A new route status goes to four children at once: the header, menu, drive and scale
            // bindings.
            this.headerBinding.setModeState(routeStatus);
            this.menuBinding.setCameraState(routeStatus);
            this.driveBinding.setViewModel(routeStatus);
            this.scaleBinding.setZoomOutHandler(routeStatus);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.menuBinding.setMapMode(mapState);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            // The whole widget root follows routeVisible, which is false when the status or its
            // field is null.
            ViewBindings.setVisibleIfNotNull(this.widgetRoot, routeRouteVisible);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.compassButton.setCopyright(locationState);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.scaleBinding.setZoomInHandler(guideState);
        }
        // Children run after this binding has pushed its new values into them, so they bind with
        // the values from this pass.
        executeBindingsOn(driveBinding);
        executeBindingsOn(compassButton);
        executeBindingsOn(menuBinding);
        executeBindingsOn(scaleBinding);
        executeBindingsOn(headerBinding);
    }
}
