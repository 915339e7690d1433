/*
 * Binds a navigation info layout whose six included widget layouts sit in slots 2 to 7, with the
 * NavigationInfoView root in slot 0 and the title text in slot 1. Observable and child-binding
 * changes only set bits in dirtyFlags under the lock. executeBindings takes and clears those bits,
 * then runs refresh calls on three included bindings and sets click listeners, items, the info
 * listener and the title to null. It also calls updateVelocity, and each step runs under its own
 * mask. The included bindings are flushed at the end of each pass.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sysazo.naviparts.view.navi.widget.NavigationInfoView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.sysazo.local.bike.R;
public final class NavigationWidgetsBinding extends GuidePointBindingBase {
    /**
     * Six included layouts are placed under the root at index 0, each in its own slot from 2 to 7,
     * out of 8 bound slots.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Bits 1 to 128 come from local fields 0 to 7 (bit = 1 << id); 0x4000 (16384) is the
     * full-rebind bit set by invalidateAll.
     */
    public long dirtyFlags;
    public final NavigationInfoView navigationInfoView;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"widget_arrival_time_view", "widget_remaining_distance_view", "widget_mini_velocity", "widget_during_navi_map_switch_button", "widget_during_navi_end_navigation_button", "widget_during_navi_map_menu_button_view"}, new int[]{2, 3, 4, 5, 6, 7}, new int[]{R.layout.widget_arrival_time_view, R.layout.widget_remaining_distance_view, R.layout.widget_mini_velocity, R.layout.widget_during_navi_map_switch_button, R.layout.widget_during_navi_end_navigation_button, R.layout.widget_during_navi_map_menu_button_view});
    }

    public NavigationWidgetsBinding(DataBindingComponent dataBindingComponent, View view) {
        // No VIEWS_WITH_IDS map is passed, so the 8 slots are filled only from tagged views and
        // includes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDES, null));
    }

    private NavigationWidgetsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1 to 7 go to the superclass; only the root NavigationInfoView in slot 0 is kept
        // here.
        super(dataBindingComponent, view, (StateBindingBase) objArr[6], (TextRowsBinding) objArr[2], (TwoTextBinding) objArr[3], (ContentBinding2) objArr[7], (BindingBase) objArr[5], (VelocityBinding) objArr[4], (TextView) objArr[1]);
        // Everything is dirty until invalidateAll, at the end of the constructor, replaces the
        // value with 0x4000.
        this.dirtyFlags = -1L;
        if (this.directionImageView != null) {
            setContainedBinding(this.directionImageView);
        }
        if (this.listView != null) {
            setContainedBinding(this.listView);
        }
        if (this.distanceView != null) {
            setContainedBinding(this.distanceView);
        }
        if (this.detourRouteView != null) {
            setContainedBinding(this.detourRouteView);
        }
        if (this.trafficLaneView != null) {
            setContainedBinding(this.trafficLaneView);
        }
        NavigationInfoView navigationInfoView = (NavigationInfoView) objArr[0];
        this.navigationInfoView = navigationInfoView;
        navigationInfoView.setTag(null);
        if (this.guidePointViewModel != null) {
            setContainedBinding(this.guidePointViewModel);
        }
        this.titleText.setTag(null);
        setRootTag(view);
        // The first full rebind is requested only after all included bindings are linked, since
        // invalidateAll calls invalidateAll on each of them.
        invalidateAll();
    }

    /**
     * Each mask pairs the full bit 0x4000 with one or two other bits, so invalidateAll runs every
     * group. For example, a pass with only bit 0x200 set runs just the three refresh calls and the
     * final flushes.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and reset happen under the lock, so bits set during the pass survive for the
        // next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long clickListenersDirty = 0x4100L & dirty;
        long refreshDirty = 0x4200L & dirty;
        long itemsDirty = 0x4480L & dirty;
        if (itemsDirty != 0L) {
            // Passing null drops any observable held as local field 7, so no change listener stays
            // on it. Field 0 is treated the same way below when the title group runs.
            updateRegistration(7, (androidx.databinding.Observable) null);
        }
        long navigationInfoDirty = 0x4800L & dirty;
        long velocityDirty = 0x5000L & dirty;
        long titleDirty = dirty & 0x6001L;
        if (titleDirty != 0L) {
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if (refreshDirty != 0L) {
            this.directionImageView.refreshState();
            this.detourRouteView.onStateChanged();
            this.trafficLaneView.refresh();
        }
        // The root views of three included bindings get a null click listener, which replaces
        // whatever listener they had.
        if (clickListenersDirty != 0L) {
            this.listView.getRoot().setOnClickListener(null);
            this.distanceView.getRoot().setOnClickListener(null);
            this.guidePointViewModel.getRoot().setOnClickListener(null);
        }
        // Mask 0x4480 also contains bit 128, so a change in the observable at local field 7 clears
        // both items as well.
        if (itemsDirty != 0L) {
            this.listView.setInfo(null);
            this.distanceView.setItem(null);
        }
        if (navigationInfoDirty != 0L) {
            this.navigationInfoView.setListener(null);
        }
        if (velocityDirty != 0L) {
            this.guidePointViewModel.updateVelocity();
        }
        // The title text is set to null whenever bit 1 (local field 0), bit 0x2000 or the full bit
        // is set.
        if (titleDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
        }
        // Each included binding is flushed after its inputs are set, so it applies them in this
        // same pass.
        executeBindingsOn(this.listView);
        executeBindingsOn(this.distanceView);
        executeBindingsOn(this.guidePointViewModel);
        executeBindingsOn(this.trafficLaneView);
        executeBindingsOn(this.directionImageView);
        executeBindingsOn(this.detourRouteView);
    }

    /**
     * Resets the pending bits to 0x4000 alone, invalidates all six included bindings, then
     * schedules the pass that runs every group.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384L;
        }
        this.listView.invalidateAll();
        this.distanceView.invalidateAll();
        this.guidePointViewModel.invalidateAll();
        this.trafficLaneView.invalidateAll();
        this.directionImageView.invalidateAll();
        this.detourRouteView.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or any of the six included bindings has pending bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.listView.hasPendingBindings() || this.distanceView.hasPendingBindings() || this.guidePointViewModel.hasPendingBindings() || this.trafficLaneView.hasPendingBindings() || this.directionImageView.hasPendingBindings() || this.detourRouteView.hasPendingBindings();
    }

    /**
     * Dispatches local ids 0 to 7: cases 0 and 7 are observables, and 1 to 6 are included
     * bindings. Each handler sets bit 1 << id, for example id 5 sets 32; returning true lets the
     * framework schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNavInfoTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeDistanceView((ContentBinding2) object, fieldId);
            case 2:
                return onChangeListView((TextRowsBinding) object, fieldId);
            case 3:
                return onChangeTrafficLaneView((VelocityBinding) object, fieldId);
            case 4:
                return onChangeDetourRouteView((BindingBase) object, fieldId);
            case 5:
                return onChangeDirectionImageView((StateBindingBase) object, fieldId);
            case 6:
                return onChangeGuidePointViewModel((TwoTextBinding) object, fieldId);
            case 7:
                return onChangeGuidePointViewModel1((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the whole-object change id; any other id is ignored and returns false. The
     * other seven handlers below follow the same rule.
     */
    private boolean onChangeNavInfoTitle(ObservableField observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDistanceView(ContentBinding2 contentBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeListView(TextRowsBinding textRowsBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTrafficLaneView(VelocityBinding velocityBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeDetourRouteView(BindingBase bindingBase, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeDirectionImageView(StateBindingBase stateBindingBase, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeGuidePointViewModel(TwoTextBinding twoTextBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeGuidePointViewModel1(ObservableField observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Passes the owner to all six included bindings so they observe with the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.listView.setLifecycleOwner(lifecycleOwner);
        this.distanceView.setLifecycleOwner(lifecycleOwner);
        this.guidePointViewModel.setLifecycleOwner(lifecycleOwner);
        this.trafficLaneView.setLifecycleOwner(lifecycleOwner);
        this.directionImageView.setLifecycleOwner(lifecycleOwner);
        this.detourRouteView.setLifecycleOwner(lifecycleOwner);
    }
}
