/*
 * Binds a NavigationInfoView root that holds a title TextView and six included widget layouts. The
 * public constructor maps the root's views into eight slots and hands them to the superclass. It
 * then marks each included binding as contained and ends with invalidateAll for a first pass.
 * executeBindings applies no model values: on a full refresh or on its own bits it passes null to
 * listeners and data on the children, asks some children to refresh and unregisters slots 0 and 7,
 * then runs every child's bindings. hasPendingBindings, invalidateAll and setLifecycleOwner cover
 * all six children.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.R;
import com.sysazo.naviparts.view.navi.widget.NavigationInfoView;

public final class NavigationInfoBinding extends GuidePointBindingBase {

    /**
     * Root position 0 includes six layouts, mapped in order to slots 2 to 7: arrival time 2,
     * remaining distance 3, mini velocity 4, map switch button 5, end navigation button 6 and map
     * menu button 7.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludesNavi = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    static {
        String[] includeV5070 = {"widget_arrival_time_view", "widget_remaining_distance_view", "widget_mini_velocity", "widget_during_navi_map_switch_button", "widget_during_navi_end_navigation_button", "widget_during_navi_map_menu_button_view",};
        sIncludesNavi.setIncludes(0,
            includeV5070,
            new int [] {
                2, 3, 4, 5, 6, 7,},
             new int [] {
                R.layout.widget_arrival_time_view, R.layout.widget_remaining_distance_view, R.layout.widget_mini_velocity, R.layout.widget_during_navi_map_switch_button, R.layout.widget_during_navi_end_navigation_button, R.layout.widget_during_navi_map_menu_button_view,});
    }
    // views
    public final NavigationInfoView mboundView0;
    // pending rebind bits
    public long mDirtyFlags = -1L;

    public NavigationInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into an 8-entry array using sIncludesNavi: slot 0 is the
        // root, slot 1 the title TextView and slots 2 to 7 the included bindings.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludesNavi, null));
    }

    private NavigationInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not in index order: 6, 2, 3, 7, 5, 4,
        // then the TextView at 1.
        super(bindingComponent, root
            , (StateBindingBase) bindings[6]
            , (TextRowsBinding) bindings[2]
            , (TwoTextBinding) bindings[3]
            , (ContentBinding2) bindings[7]
            , (BindingBase) bindings[5]
            , (VelocityBinding) bindings[4]
            , (TextView) bindings[1]
            );
        // included bindings report their changes to this binding
        androidx.databinding.ViewDataBinding endNavigationButtonBinding = directionImageView;
        if (endNavigationButtonBinding != null) {
            setContainedBinding(endNavigationButtonBinding);
        }
        androidx.databinding.ViewDataBinding arrivalTimeBinding = listView;
        if (arrivalTimeBinding != null) {
            setContainedBinding(arrivalTimeBinding);
        }
        androidx.databinding.ViewDataBinding remainingDistanceBinding = distanceView;
        if (remainingDistanceBinding != null) {
            setContainedBinding(remainingDistanceBinding);
        }
        androidx.databinding.ViewDataBinding mapMenuButtonBinding = detourRouteView;
        if (mapMenuButtonBinding != null) {
            setContainedBinding(mapMenuButtonBinding);
        }
        androidx.databinding.ViewDataBinding mapSwitchButtonBinding = trafficLaneView;
        if (mapSwitchButtonBinding != null) {
            setContainedBinding(mapSwitchButtonBinding);
        }
        this.mboundView0 = (NavigationInfoView) bindings[0];
        // Tags used to locate these views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        androidx.databinding.ViewDataBinding miniVelocityBinding = guidePointViewModel;
        if (miniVelocityBinding != null) {
            setContainedBinding(miniVelocityBinding);
        }
        this.titleText.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view.
        setRootTag(root);
        // Queues the first full pass. It must come last, because invalidateAll touches all six
        // children, which must already be set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the six children also counts as pending for this binding.
        if (listView.hasPendingBindings()) {
            return true;
        }
        if (distanceView.hasPendingBindings()) {
            return true;
        }
        if (guidePointViewModel.hasPendingBindings()) {
            return true;
        }
        if (trafficLaneView.hasPendingBindings()) {
            return true;
        }
        if (directionImageView.hasPendingBindings()) {
            return true;
        }
        if (detourRouteView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x4000 is in every mask executeBindings tests, so a full refresh runs all six
                // groups, and each child is invalidated as well.
                mDirtyFlags = 0x4000L;
        }
        listView.invalidateAll();
        distanceView.invalidateAll();
        guidePointViewModel.invalidateAll();
        trafficLaneView.invalidateAll();
        directionImageView.invalidateAll();
        detourRouteView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 7 hold the title and state observables; slots 1 to 6 hold the included
        // bindings, cast to the type the superclass gave each one.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeMapMenuButtonView((ContentBinding2) object, fieldId);
            case 2 :
                return onChangeArrivalTimeView((TextRowsBinding) object, fieldId);
            case 3 :
                return onChangeMiniVelocity((VelocityBinding) object, fieldId);
            case 4 :
                return onChangeMapSwitchButton((BindingBase) object, fieldId);
            case 5 :
                return onChangeEndNavigationButton((StateBindingBase) object, fieldId);
            case 6 :
                return onChangeRemainingDistanceView((TwoTextBinding) object, fieldId);
            case 7 :
                return onChangeState((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapMenuButtonView(ContentBinding2 MapMenuButtonView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArrivalTimeView(TextRowsBinding ArrivalTimeView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniVelocity(VelocityBinding MiniVelocity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapSwitchButton(BindingBase MapSwitchButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndNavigationButton(StateBindingBase EndNavigationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemainingDistanceView(TwoTextBinding RemainingDistanceView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableField State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listView.setLifecycleOwner(lifecycleOwner);
        distanceView.setLifecycleOwner(lifecycleOwner);
        guidePointViewModel.setLifecycleOwner(lifecycleOwner);
        trafficLaneView.setLifecycleOwner(lifecycleOwner);
        directionImageView.setLifecycleOwner(lifecycleOwner);
        detourRouteView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each group fires on a full refresh (0x4000) or on its own bits: click 0x100, refresh
        // 0x200, state 0x80 or 0x400, listener 0x800, velocity 0x1000, title 0x1 or 0x2000.
        long clickDirty = 0x4100L & dirtyFlags;
        long refreshDirty = 0x4200L & dirtyFlags;
        long stateDirty = 0x4480L & dirtyFlags;
        if (stateDirty != 0) {
            // Registering null in slot 7 drops any observable tracked there, so later changes no
            // longer reach onChangeState.
            updateRegistration(7, (androidx.databinding.Observable) null);
        }
        long listenerDirty = 0x4800L & dirtyFlags;
        long velocityDirty = 0x5000L & dirtyFlags;
        long titleDirty = dirtyFlags & 0x6001L;
        if (titleDirty != 0) {
            // The same applies to slot 0: the title observable is dropped and onChangeTitle stops
            // firing.
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if (refreshDirty != 0) {
            // The refresh group calls each child's own update method instead of passing it values.
            this.directionImageView.refreshState();
            this.detourRouteView.onStateChanged();
            this.trafficLaneView.refresh();
        }
        if (clickDirty != 0) {
            // Click listeners are cleared on the roots of three children: listView, distanceView
            // and guidePointViewModel.
            this.listView.getRoot().setOnClickListener(null);
            this.distanceView.getRoot().setOnClickListener(null);
            this.guidePointViewModel.getRoot().setOnClickListener(null);
        }
        if (stateDirty != 0) {
            this.listView.setInfo(null);
            this.distanceView.setItem(null);
        }
        if (listenerDirty != 0) {
            this.mboundView0.setListener(null);
        }
        if (velocityDirty != 0) {
            this.guidePointViewModel.updateVelocity();
        }
        if (titleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
        }
        // The children run after this pass, so the null values and refresh calls above are
        // reflected in their bindings.
        executeBindingsOn(this.listView);
        executeBindingsOn(this.distanceView);
        executeBindingsOn(this.guidePointViewModel);
        executeBindingsOn(this.trafficLaneView);
        executeBindingsOn(this.directionImageView);
        executeBindingsOn(this.detourRouteView);
    }
}
