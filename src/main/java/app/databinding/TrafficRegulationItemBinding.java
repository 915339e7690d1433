/*
 * Fills a traffic regulation row from one TrafficRegulationItem. Four included badge rows show the
 * cause, the road name with direction, the section and the period, and a text view's visibility
 * follows hasChainRegulation. setItem sets bit 0 and requests a rebind. executeBindings pushes
 * descriptions for bit 0 or 1, but sets the four row titles from string resources only on a full
 * rebind (bit 1). The includes share this binding's lifecycle owner, invalidation and pending
 * state, and every pass ends by running their bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem;

@SuppressWarnings("all")
public final class TrafficRegulationItemBinding extends TrafficRegulationBindingBase {
    /**
     * Six slots. The static block places four copies of the same include layout at indexes 2 to 5
     * inside the root.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);

    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public final BadgeRowBinding mboundView2;

    public final BadgeRowBinding mboundView3;

    public final BadgeRowBinding mboundView4;

    public final BadgeRowBinding mboundView5;

    /**
     * Holds the TextView at index 1 of the mapped array, not index 6.
     */
    public final TextView mboundView6;

    static {
        String[] layoutNames = {"item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog",
                "item_traffic_icon_dialog"};
        sIncludes.setIncludes(0, layoutNames,
                new int[]{2, 3, 4, 5}, new int[]{R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog,
                R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog});
    }

    public TrafficRegulationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // the views are mapped before the superclass constructor runs
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private TrafficRegulationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives root, a local field count of 0 and the component, in that order,
        // so no observables can be registered here.
        super(root, 0, bindingComponent);
        this.mboundView2 = (BadgeRowBinding) bindings[2];
        if (this.mboundView2 != null) {
            // An include is linked as contained only when it is present. The same check repeats
            // for mboundView3, mboundView4 and mboundView5.
            setContainedBinding(this.mboundView2);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (BadgeRowBinding) bindings[3];
        if (this.mboundView3 != null) {
            setContainedBinding(this.mboundView3);
        }
        this.mboundView4 = (BadgeRowBinding) bindings[4];
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        this.mboundView5 = (BadgeRowBinding) bindings[5];
        if (this.mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        this.mboundView6 = (TextView) bindings[1];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass fills in both the titles and the descriptions.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock, then the four includes are asked in order, and the
        // first true ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 1, which the 0x3 masks cover, and invalidates all four
            // rows so that they rebind too.
            mDirtyFlags = 2L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because the item is never registered as an observable.
        // Updates arrive only through setItem.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(TrafficRegulationItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrafficRegulationItem item = this.item;
        // The 0x3 mask treats a new item and a full rebind alike: both read the item again.
        long itemDirty = dirtyFlags & 0x3L;
        boolean periodTrafficPeriodIsNull = false;
        String periodValue = null;
        String roleCause;
        String roleRoadName;
        String roleSection;
        boolean ItemHasChainRegulation;
        String periodTrafficPeriod;

        if (itemDirty != 0L) {
            if (item != null) {
                // read item.cause
                roleCause = item.getCause();
                // The road name is the only read that needs the root's Context.
                roleRoadName = item.roadNameDirection(getRoot().getContext());
                // read item.section
                roleSection = item.section();
                // read item.hasChainRegulation
                ItemHasChainRegulation = item.hasChainRegulation();
                // read item.period
                periodTrafficPeriod = item.period();
            } else {
                ItemHasChainRegulation = false;
                periodTrafficPeriod = null;
                roleCause = null;
                roleRoadName = null;
                roleSection = null;
            }
            // A null period, whether period() returned it or the item itself is null, marks the
            // period as unknown.
            if (periodTrafficPeriod == null) {
                periodTrafficPeriodIsNull = true;
            }
            if (itemDirty != 0L) {
                if (periodTrafficPeriodIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            ItemHasChainRegulation = false;
            periodTrafficPeriod = null;
            roleCause = null;
            roleRoadName = null;
            roleSection = null;
        }

        long valueDirty = dirtyFlags & 0x3L;
        if (valueDirty != 0L) {
            // When the period is null, the row shows the R.string.unknown text. A non-null period
            // string is shown as it is.
            periodValue = periodTrafficPeriodIsNull ? getRoot().getResources().getString(R.string.unknown) : periodTrafficPeriod;
        }

        // The titles depend only on resources, so they are set on a full rebind alone.
        if ((dirtyFlags & 0x2L) != 0L) {
            TextBindingAdapter.setTextFromResource(getRoot(), R.string.map_traffic_dialog_title_cause, this.mboundView2);
            TextBindingAdapter.setTextFromResource(getRoot(), R.string.map_traffic_dialog_title_street, this.mboundView3);
            TextBindingAdapter.setTextFromResource(getRoot(), R.string.map_traffic_dialog_title_section, this.mboundView4);
            TextBindingAdapter.setTextFromResource(getRoot(), R.string.map_traffic_dialog_title_period, this.mboundView5);
        }
        if (valueDirty != 0L) {
            // With a null item, every row gets a null description except the period row, which
            // shows the unknown text. The chain regulation flag is passed as false.
            this.mboundView2.setDescription(roleCause);
            this.mboundView3.setDescription(roleRoadName);
            this.mboundView4.setDescription(roleSection);
            this.mboundView5.setDescription(periodValue);
            ViewBindings.setVisibleIfNotNull(this.mboundView6, ItemHasChainRegulation);
        }
        // The four rows run their own pending bindings on every pass, including after titles or
        // descriptions were just set on them.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
}
