/*
 * The concrete data binding for a traffic congestion dialog. It has a title, a container and five
 * included rows built from the same row layout, one each for congestion type, section, travel
 * time, road name and road type. setItem stores the item and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings derives display strings from the item when either bit is set and pushes
 * them to the rows, title and container. It sets the five row headings only on a full rebind, then
 * runs all five row bindings. No observables are registered, so only those two calls cause work.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem;
import com.sysazo.local.bike.data.traffic.TrafficCongestionRoadType;
import com.sysazo.local.bike.data.traffic.TrafficCongestionType;

public final class TrafficCongestionDialogBinding extends TrafficCongestionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    public long dirtyFlags;
    public final BadgeRowBinding congestionTypeIcon;
    public final BadgeRowBinding sectionIcon;
    public final BadgeRowBinding timeIcon;
    public final BadgeRowBinding roadNameIcon;
    public final BadgeRowBinding roadTypeIcon;
    public final LinearLayout container;
    public final TextView title;

    static {
        // There are eight slots: 0 is the root, 1 the container, 2 the title, and 3 to 7 the five
        // rows in field order.
        final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        final String[] layoutNames = new String[5];
        layoutNames[0] = "item_traffic_icon_dialog";
        layoutNames[1] = "item_traffic_icon_dialog";
        layoutNames[2] = "item_traffic_icon_dialog";
        layoutNames[3] = "item_traffic_icon_dialog";
        layoutNames[4] = "item_traffic_icon_dialog";

        final int[] indexes = new int[5];
        indexes[0] = 3;
        indexes[1] = 4;
        indexes[2] = 5;
        indexes[3] = 6;
        indexes[4] = 7;

        final int[] layoutIds = new int[5];
        layoutIds[0] = R.layout.item_traffic_icon_dialog;
        layoutIds[1] = R.layout.item_traffic_icon_dialog;
        layoutIds[2] = R.layout.item_traffic_icon_dialog;
        layoutIds[3] = R.layout.item_traffic_icon_dialog;
        layoutIds[4] = R.layout.item_traffic_icon_dialog;

        // All five includes sit under the root view in slot 0.
        includedLayouts.setIncludes(0, layoutNames, indexes, layoutIds);
        INCLUDES = includedLayouts;
    }

    public TrafficCongestionDialogBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 8, TrafficCongestionDialogBinding.INCLUDES, null));
    }

    private TrafficCongestionDialogBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(view, 0, dataBindingComponent);
        this.dirtyFlags = -1L;
        this.congestionTypeIcon = (BadgeRowBinding) array[3];
        if (this.congestionTypeIcon != null) {
            setContainedBinding(this.congestionTypeIcon);
        }
        ((LinearLayout) array[0]).setTag(null);
        this.sectionIcon = (BadgeRowBinding) array[4];
        if (this.sectionIcon != null) {
            setContainedBinding(this.sectionIcon);
        }
        this.timeIcon = (BadgeRowBinding) array[5];
        if (this.timeIcon != null) {
            setContainedBinding(this.timeIcon);
        }
        this.roadNameIcon = (BadgeRowBinding) array[6];
        if (this.roadNameIcon != null) {
            setContainedBinding(this.roadNameIcon);
        }
        this.roadTypeIcon = (BadgeRowBinding) array[7];
        if (this.roadTypeIcon != null) {
            setContainedBinding(this.roadTypeIcon);
        }
        this.container = (LinearLayout) array[1];
        this.container.setTag(null);
        this.title = (TextView) array[2];
        this.title.setTag(null);
        this.setRootTag(view);
        // This must run after all five rows are assigned, because it invalidates each of them.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The rows are checked in a fixed order after the binding's own flags, and the first
        // pending row returns true.
        if (this.congestionTypeIcon.hasPendingBindings()) {
            return true;
        }
        if (this.sectionIcon.hasPendingBindings()) {
            return true;
        }
        if (this.timeIcon.hasPendingBindings()) {
            return true;
        }
        if (this.roadNameIcon.hasPendingBindings()) {
            return true;
        }
        if (this.roadTypeIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, and both the item branch (mask 0x3) and the heading branch test
            // it, so a full rebind redraws the values and the headings.
            this.dirtyFlags = 2L;
        }
        this.congestionTypeIcon.invalidateAll();
        this.sectionIcon.invalidateAll();
        this.timeIcon.invalidateAll();
        this.roadNameIcon.invalidateAll();
        this.roadTypeIcon.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so field changes never request a rebind; an item whose
        // contents change must be passed through setItem again.
        return false;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All five rows receive the same lifecycle owner as the dialog binding.
        this.congestionTypeIcon.setLifecycleOwner(lifecycleOwner);
        this.sectionIcon.setLifecycleOwner(lifecycleOwner);
        this.timeIcon.setLifecycleOwner(lifecycleOwner);
        this.roadNameIcon.setLifecycleOwner(lifecycleOwner);
        this.roadTypeIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(final TrafficCongestionItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 re-derives the item values but leaves the row headings untouched.
            this.dirtyFlags |= 0x1L;
        }
        // 40 is passed as the property id to this binding's property-change listeners.
        this.notifyPropertyChanged(40);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TrafficCongestionItem item = this.item;
        // Masking with 0x3 means either setItem or invalidateAll triggers the item branch.
        final long itemDirty = 0x3L & dirty;
        boolean hasLength = false;
        Integer length;
        String fromToName;
        String roadName;
        Integer iconResId;
        String travelTimeText;
        String roadTypeName;
        String jamTypeName;
        if (itemDirty != 0L) {
            TrafficCongestionType jamType;
            Integer travelTime;
            TrafficCongestionRoadType roadType;
            if (item != null) {
                jamType = item.getJamType();
                length = item.getLength();
                fromToName = item.fromToName();
                travelTime = item.getTravelTime();
                roadName = item.getRoadName();
                roadType = item.getRoadType();
            } else {
                // A null item leaves every value null: the rows get null descriptions and the
                // length unboxes to 0.
                roadType = null;
                jamType = null;
                length = null;
                fromToName = null;
                travelTime = null;
                roadName = null;
            }
            Integer nameResId;
            if (jamType != null) {
                iconResId = jamType.getIconResId();
                nameResId = jamType.getNameResId();
            } else {
                nameResId = null;
                iconResId = null;
            }
            // safeUnbox turns a null length into 0, so hasLength is true only above 0. For
            // example, a length of 350 gives true, while null or 0 gives false.
            final int lengthValue = androidx.databinding.ViewDataBinding.safeUnbox(length);
            // The minute string is used as a format pattern, filled with the boxed travel time,
            // which is null when the item or its time is missing.
            travelTimeText = String.format(this.getRoot().getResources().getString(R.string.minute), travelTime);
            final int roadTypeNameResId = roadType != null ? roadType.getNameResId() : 0;
            final int jamTypeNameResId = androidx.databinding.ViewDataBinding.safeUnbox(nameResId);
            if (lengthValue > 0) {
                hasLength = true;
            }
            // A resource id of 0 stands for no name and maps to null rather than being passed to
            // getString, which would throw for id 0.
            roadTypeName = roadTypeNameResId != 0 ? this.getRoot().getContext().getString(roadTypeNameResId) : null;
            jamTypeName = jamTypeNameResId != 0 ? this.getRoot().getContext().getString(jamTypeNameResId) : null;
        } else {
            roadTypeName = null;
            travelTimeText = null;
            jamTypeName = null;
            length = null;
            fromToName = null;
            roadName = null;
            iconResId = null;
        }
        if (itemDirty != 0L) {
            // The row's badge-count setter receives the congestion type's icon resource id; with
            // no type it receives null.
            this.congestionTypeIcon.setBadgeCount(iconResId);
            this.congestionTypeIcon.setDescription(jamTypeName);
            this.sectionIcon.setDescription(fromToName);
            this.timeIcon.setDescription(travelTimeText);
            this.roadNameIcon.setDescription(roadName);
            this.roadTypeIcon.setDescription(roadTypeName);
            // The container's visibility is driven by hasLength, so it follows whether the length
            // is above 0.
            ViewBindings.setVisibleIfNotNull(this.container, hasLength);
            // The title receives the boxed length, which can be null, with a null third argument.
            TextViewBindings.setDistanceWithSuffix(this.title, length, null);
        }
        if ((dirty & 0x2L) != 0x0L) {
            // The headings are fixed string resources, so they are set only on the full-rebind bit
            // 0x2 and not when the item changes.
            TextBindingAdapter.setTextFromResource(this.getRoot(), R.string.map_traffic_congestion_dialog_title_type, this.congestionTypeIcon);
            TextBindingAdapter.setTextFromResource(this.getRoot(), R.string.map_traffic_congestion_dialog_title_section, this.sectionIcon);
            TextBindingAdapter.setTextFromResource(this.getRoot(), R.string.map_traffic_congestion_dialog_title_time, this.timeIcon);
            TextBindingAdapter.setTextFromResource(this.getRoot(), R.string.map_traffic_congestion_dialog_title_road_name, this.roadNameIcon);
            TextBindingAdapter.setTextFromResource(this.getRoot(), R.string.map_traffic_congestion_dialog_title_road_type, this.roadTypeIcon);
        }
        // The rows execute after their values and headings were pushed above, in field order.
        executeBindingsOn(this.congestionTypeIcon);
        executeBindingsOn(this.sectionIcon);
        executeBindingsOn(this.timeIcon);
        executeBindingsOn(this.roadNameIcon);
        executeBindingsOn(this.roadTypeIcon);
    }
}
