/*
 * Fills a dialog of five included badge rows (type, max speed, road type, road name and direction)
 * from an OrbisIconItem and a selected flag. Each row is a child BadgeRowBinding. This binding
 * passes invalidation, the lifecycle owner and pending checks on to all five rows, and at the end
 * of its own pass it runs their bindings so they show the values just set. Bits 1, 2 and 4 mean
 * selected, item and full refresh; executeBindings adds 0x20 or 0x40 for the unboxed selected
 * value and 8 or 0x10 for whether a max speed is shown.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.orbis.OrbisIconItem;

public final class OrbisIconDialogBinding extends OrbisIconItemBinding {
    /**
     * Six slots: 0 is the root LinearLayout and 1 to 5 are the included rows.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public long mDirtyFlags = -1L;
    public final BadgeRowBinding typeItem;
    public final BadgeRowBinding maxSpeedItem;
    public final BadgeRowBinding roadTypeItem;
    public final BadgeRowBinding roadNameItem;
    public final BadgeRowBinding directionItem;

    static {
        String[] layouts = {"item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog",
                "item_traffic_icon_dialog", "item_traffic_icon_dialog"};
        // All five rows inflate the same item_traffic_icon_dialog layout inside the view in slot
        // 0. They land in slots 1 to 5 in the order type, max speed, road type, road name and
        // direction.
        sIncludes.setIncludes(0, layouts,
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog,
                R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog});
    }

    public OrbisIconDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    // Receives the views mapped from the layout
    private OrbisIconDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no observable local fields, so onFieldChange never has anything to report.
        super(root, 0, bindingComponent);
        typeItem = (BadgeRowBinding) bindings[1];
        if (typeItem != null) {
            // Each present row becomes a contained binding of this one, so its rebind requests go
            // through this binding.
            setContainedBinding(typeItem);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        maxSpeedItem = (BadgeRowBinding) bindings[2];
        if (maxSpeedItem != null) {
            setContainedBinding(maxSpeedItem);
        }
        roadTypeItem = (BadgeRowBinding) bindings[3];
        if (roadTypeItem != null) {
            setContainedBinding(roadTypeItem);
        }
        roadNameItem = (BadgeRowBinding) bindings[4];
        if (roadNameItem != null) {
            setContainedBinding(roadNameItem);
        }
        directionItem = (BadgeRowBinding) bindings[5];
        if (directionItem != null) {
            setContainedBinding(directionItem);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in any row counts, because the rows are flushed only when this binding
        // executes.
        if (typeItem.hasPendingBindings()) {
            return true;
        }
        if (maxSpeedItem.hasPendingBindings()) {
            return true;
        }
        if (roadTypeItem.hasPendingBindings()) {
            return true;
        }
        if (roadNameItem.hasPendingBindings()) {
            return true;
        }
        if (directionItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 4, which passes the 7 and 6 masks and the title check, so
            // a full refresh reaches every row.
            mDirtyFlags = 4L;
        }
        // Each row is invalidated as well, so its own views are redrawn on the next pass.
        typeItem.invalidateAll();
        maxSpeedItem.invalidateAll();
        roadTypeItem.invalidateAll();
        roadNameItem.invalidateAll();
        directionItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every row gets the same lifecycle owner as the dialog.
        typeItem.setLifecycleOwner(lifecycleOwner);
        maxSpeedItem.setLifecycleOwner(lifecycleOwner);
        roadTypeItem.setLifecycleOwner(lifecycleOwner);
        roadNameItem.setLifecycleOwner(lifecycleOwner);
        directionItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(OrbisIconItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        OrbisIconItem item = this.item;
        // Any of bits 1, 2 or 4 means the selection may change the max speed row. safeUnbox turns
        // a null selected into false.
        long selectedMask = dirtyFlags & 7L;
        int showMaxSpeed = 0;
        boolean selectedMaskValue;
        if (selectedMask != 0L) {
            selectedMaskValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if (selectedMask != 0L) {
                // 0x40 marks a selected item, 0x20 an unselected one
                if (selectedMaskValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            selectedMaskValue = false;
        }
        String maxSpeedItemDescription = null;
        String directionItemDescription;
        String typeItemDescription;
        String roadTypeItemDescription;
        String roadName;
        // The four plain descriptions depend only on the item, so a change of selected alone (bit
        // 1) leaves them as they are. A null item sets all four to null.
        if ((dirtyFlags & 6L) != 0L && item != null) {
            directionItemDescription = item.getDirection();
            roadTypeItemDescription = item.getRoadType();
            roadName = item.getRoadName();
            typeItemDescription = item.getType();
        } else {
            roadTypeItemDescription = null;
            roadName = null;
            typeItemDescription = null;
            directionItemDescription = null;
        }
        Integer item_MaxSpeed;
        int itemHasMaxSpeed;
        // Max speed is read only when selected is true. If the item is null or has no max speed,
        // itemHasMaxSpeed stays 0.
        if ((0x40L & dirtyFlags) != 0L) {
            if (item != null) {
                item_MaxSpeed = item.getMaxSpeed();
            } else {
                item_MaxSpeed = null;
            }
            itemHasMaxSpeed = item_MaxSpeed != null ? 1 : 0;
        } else {
            itemHasMaxSpeed = 0;
            item_MaxSpeed = null;
        }
        // Example: selected true and an item with max speed 30 give bit 0x40, itemHasMaxSpeed 1,
        // showMaxSpeed 1 and bit 0x10, so the description becomes the velocity_km_h string
        // formatted with 30. With selected false, bit 0x20 is set, showMaxSpeed stays 0, bit 8 is
        // set and the row gets null.
        long maxSpeedMask = dirtyFlags & 7L;
        if (maxSpeedMask != 0L) {
            if (selectedMaskValue) {
                showMaxSpeed = itemHasMaxSpeed;
            }
            if (maxSpeedMask != 0L) {
                // 0x10 marks a max speed to show, 0x8 none
                if (showMaxSpeed != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }
        String maxSpeedValue;
        if ((dirtyFlags & 0x10L) != 0L) {
            Integer maxSpeed = item != null ? item.getMaxSpeed() : item_MaxSpeed;
            maxSpeedValue = getRoot().getResources().getString(R.string.velocity_km_h, maxSpeed);
        } else {
            maxSpeedValue = null;
        }
        long descriptionMask = dirtyFlags & 7L;
        if (descriptionMask != 0L && showMaxSpeed != 0) {
            maxSpeedItemDescription = maxSpeedValue;
        }
        // The titles come from string resources and never change with the data, so they are set
        // only on a full refresh.
        if ((4L & dirtyFlags) != 0L) {
            typeItem.setTitle(getRoot().getResources().getString(R.string.map_orbis_dialog_type));
            maxSpeedItem.setTitle(getRoot().getResources().getString(R.string.map_orbis_dialog_max_speed));
            roadTypeItem.setTitle(getRoot().getResources().getString(R.string.map_orbis_dialog_road_type));
            roadNameItem.setTitle(getRoot().getResources().getString(R.string.map_orbis_dialog_road_name));
            directionItem.setTitle(getRoot().getResources().getString(R.string.map_orbis_dialog_direction));
        }
        if ((dirtyFlags & 6L) != 0L) {
            typeItem.setDescription(typeItemDescription);
            roadTypeItem.setDescription(roadTypeItemDescription);
            roadNameItem.setDescription(roadName);
            directionItem.setDescription(directionItemDescription);
        }
        if (descriptionMask != 0L) {
            // Uses the 7 mask, so the max speed row is redone when the item, the selected flag or
            // everything changes.
            maxSpeedItem.setDescription(maxSpeedItemDescription);
        }
        // The rows are flushed after their titles and descriptions are set, so they show this
        // pass's values.
        executeBindingsOn(typeItem);
        executeBindingsOn(maxSpeedItem);
        executeBindingsOn(roadTypeItem);
        executeBindingsOn(roadNameItem);
        executeBindingsOn(directionItem);
    }
}
