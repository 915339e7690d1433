/*
 * Binds a police trap icon item and an enabled flag onto a dialog made of four included badge rows
 * for max speed, road type, road name and direction. Setters record which input changed as a bit
 * in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits,
 * derives each row's description, and pushes the results into the child bindings. Titles come from
 * fixed string resources and are written only on a full invalidation. Lifecycle owners,
 * invalidation and pending-binding checks are forwarded to all four rows so the dialog and its
 * rows stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem;

import androidx.databinding.DataBindingComponent;

public final class PoliceTrapDialogBinding extends PoliceTrapIconBinding {
    /**
     * Declares that the root view at index 0 includes four item_traffic_icon_dialog layouts, bound
     * at indices 1 to 4 of the mapped bindings array.
     */
    public static final IncludedLayouts includes;

    static {
        includes = new IncludedLayouts(5);
        includes.setIncludes(0,
                new String[]{
                        "item_traffic_icon_dialog", "item_traffic_icon_dialog",
                        "item_traffic_icon_dialog", "item_traffic_icon_dialog"
                },
                new int[]{1, 2, 3, 4},
                new int[]{
                        R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog,
                        R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog
                });
    }

    public final BadgeRowBinding maxSpeedRow;
    public final BadgeRowBinding roadTypeRow;
    public final BadgeRowBinding roadNameRow;
    public final BadgeRowBinding directionRow;
    /**
     * Bit 1 marks a changed enabled flag, bit 2 the icon item and bit 4 a full invalidation. Bits
     * 8/16 and 32/64 are set only inside executeBindings, to record which branch was taken.
     */
    public long mDirtyFlags;

    public PoliceTrapDialogBinding(DataBindingComponent component, View root) {
        super(root, 0, component);
        this.mDirtyFlags = -1L;
        // Maps five views: the root LinearLayout and the four included row bindings, which are
        // then registered as contained bindings so they rebind with this one.
        Object[] bindings = mapBindings(component, root, 5, includes, null);
        maxSpeedRow = (BadgeRowBinding) bindings[1];
        if (this.maxSpeedRow != null) {
            setContainedBinding(this.maxSpeedRow);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        roadTypeRow = (BadgeRowBinding) bindings[2];
        if (this.roadTypeRow != null) {
            setContainedBinding(this.roadTypeRow);
        }
        roadNameRow = (BadgeRowBinding) bindings[3];
        if (this.roadNameRow != null) {
            setContainedBinding(this.roadNameRow);
        }
        directionRow = (BadgeRowBinding) bindings[4];
        if (this.directionRow != null) {
            setContainedBinding(this.directionRow);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no changes of its own, the dialog stays pending while any row is waiting for
        // its own rebind.
        if (maxSpeedRow.hasPendingBindings()) {
            return true;
        }
        if (roadTypeRow.hasPendingBindings()) {
            return true;
        }
        if (roadNameRow.hasPendingBindings()) {
            return true;
        }
        if (directionRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but every branch in executeBindings masks with 6 or 7. A full
            // invalidation therefore recomputes all descriptions as well as writing the titles.
            mDirtyFlags = 4L;
        }
        maxSpeedRow.invalidateAll();
        roadTypeRow.invalidateAll();
        roadNameRow.invalidateAll();
        directionRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        maxSpeedRow.setLifecycleOwner(lifecycleOwner);
        roadTypeRow.setLifecycleOwner(lifecycleOwner);
        roadNameRow.setLifecycleOwner(lifecycleOwner);
        directionRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPoliceTrapIcon(PoliceTrapIconItem policeTrapIcon) {
        this.policeTrapIcon = policeTrapIcon;
        synchronized (this) {
            mDirtyFlags |= (long) 2;
        }
        // Notifies observers under binding id 40, the same id setVariable accepts for the icon
        // item.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setEnabledFlag(Boolean enabledFlag) {
        this.enabled = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setPoliceTrapIcon((PoliceTrapIconItem) variable);
        } else if (154 == variableId) {
            setEnabledFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // schedules a fresh rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Boolean enabled = this.enabled;
        PoliceTrapIconItem policeTrapIcon = this.policeTrapIcon;

        boolean dirtyFlags2 = false;
        String description = null;
        String direction = null;
        String roadType = null;
        String roadName = null;
        Integer maxSpeed = null;
        int maxSpeedRes = 0;
        long dirtyFlags2x = dirtyFlags & 7;
        boolean unbox = false;
        if (dirtyFlags2x != 0) {
            // safeUnbox turns a null enabled flag into false, which selects bit 32 and leaves the
            // max speed row without text.
            unbox = safeUnbox(enabled);
            if (dirtyFlags2x != 0) {
                if (unbox) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if (policeTrapIcon != null) {
                direction = policeTrapIcon.getDirection();
                roadType = policeTrapIcon.getRoadType();
                roadName = policeTrapIcon.getRoadName();
            }
        }
        // This branch is reached only when enabled is true. For example, an item with max speed 50
        // gives maxSpeedRes 1.
        if ((dirtyFlags & 64) != 0) {
            if (policeTrapIcon != null) {
                maxSpeed = policeTrapIcon.getMaxSpeed();
            }
            maxSpeedRes = maxSpeed != null ? 1 : 0;
        }
        // The max speed row only gets a text when enabled and the item has a max speed.
        if ((dirtyFlags & 7) != 0) {
            if (unbox) {
                // This stays false when disabled, so bit 8 is chosen and the description below
                // ends up null, which clears the row.
                dirtyFlags2 = maxSpeedRes != 0;
            }
            if ((dirtyFlags & 7) != 0) {
                if (dirtyFlags2) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        Integer _this_policeTrapIcon_maxSpeed = null;
        String maxSpeedText = null;
        if ((dirtyFlags & 16) != 0) {
            // Rereads the speed from the item for the formatted string. For example, 50 becomes
            // the velocity_km_h text with 50 as its argument.
            _this_policeTrapIcon_maxSpeed = policeTrapIcon != null ?
                    policeTrapIcon.getMaxSpeed() : maxSpeed;
            maxSpeedText = this.getRoot().getResources().getString(R.string.velocity_km_h, new Object[]{
                    _this_policeTrapIcon_maxSpeed
            });
        }
        long dirtyFlags3 = dirtyFlags & 7;
        if (dirtyFlags3 != 0 && dirtyFlags2) {
            description = maxSpeedText;
        }
        // Titles are constant resources, so they are written only on a full invalidation, not on
        // every data change.
        if ((dirtyFlags & 4) != 0) {
            this.maxSpeedRow.setTitle(this.getRoot().getResources().getString(R.string.map_police_trap_dialog_max_speed));
            this.roadTypeRow.setTitle(this.getRoot().getResources().getString(R.string.map_police_trap_dialog_road_type));
            this.roadNameRow.setTitle(this.getRoot().getResources().getString(R.string.map_police_trap_dialog_road_name));
            this.directionRow.setTitle(this.getRoot().getResources().getString(R.string.map_police_trap_dialog_direction));
        }
        if (dirtyFlags3 != 0) {
            this.maxSpeedRow.setDescription(description);
        }
        if ((dirtyFlags & 6) != 0) {
            this.roadTypeRow.setDescription(roadType);
            this.roadNameRow.setDescription(roadName);
            this.directionRow.setDescription(direction);
        }
        // Runs each row's pending bindings immediately, so their new titles and descriptions take
        // effect within this pass.
        executeBindingsOn(this.maxSpeedRow);
        executeBindingsOn(this.roadTypeRow);
        executeBindingsOn(this.roadNameRow);
        executeBindingsOn(this.directionRow);
    }
}
