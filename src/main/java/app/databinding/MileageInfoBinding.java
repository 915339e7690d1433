/*
 * Concrete binding that shows a SpotMileage as four included rows in a LinearLayout, each row
 * getting a fixed title, a subtitle and a Boolean flag. setSpotMileage stores the value and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2 and invalidates all four rows. executeBindings
 * takes the bits, recomputes the row values and then runs each row's pending bindings. The
 * lifecycle owner is forwarded to the rows, and pending state is checked across them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.mileage.SpotMileage;

public final class MileageInfoBinding extends SpotMileageBinding {

    /**
     * Lists the included layouts: four copies of item_spot_detail_text at binding indexes 1 to 4,
     * all inside index 0. The size 5 matches the binding count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        String[] includeLayoutNames = new String[] {"item_spot_detail_text", "item_spot_detail_text", "item_spot_detail_text", "item_spot_detail_text"};
        int[] includes = new int[]{1, 2, 3, 4};
        int[] layouts = new int[]{R.layout.item_spot_detail_text, R.layout.item_spot_detail_text, R.layout.item_spot_detail_text, R.layout.item_spot_detail_text};
        sIncludes.setIncludes(0, includeLayoutNames, includes, layouts);
    }
    /**
     * The constructor's invalidateAll replaces this -1 with 0x2, which passes both the 0x3 and the
     * 0x2 checks in executeBindings, so the first pass sets titles and values.
     */
    public long mDirtyFlags = -1L;
    public final SummaryRowItemBinding pointInfo;
    public final SummaryRowItemBinding bonusInfo;
    public final SummaryRowItemBinding monthInfo;
    public final SummaryRowItemBinding beaconInfo;

    public MileageInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills five slots: index 0 holds the root
        // LinearLayout, and indexes 1 to 4 hold the bindings of the included rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 /* numBindings */, sIncludes, null));
    }

    // Receives the views and included bindings found by mapBindings
    private MileageInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.pointInfo = (SummaryRowItemBinding) bindings[1];
        // setContainedBinding makes this binding the parent of the row, so a rebind requested by
        // the row goes through this binding.
        setContainedBinding(this.pointInfo);
        ((LinearLayout) bindings[0]).setTag(null);
        this.bonusInfo = (SummaryRowItemBinding) bindings[2];
        setContainedBinding(this.bonusInfo);
        this.monthInfo = (SummaryRowItemBinding) bindings[3];
        setContainedBinding(this.monthInfo);
        this.beaconInfo = (SummaryRowItemBinding) bindings[4];
        setContainedBinding(this.beaconInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The dirty bits are read under the same lock the setters use to change them. The rows are
        // then checked in order, and the first pending row ends the check with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pointInfo.hasPendingBindings()) {
            return true;
        }
        if (bonusInfo.hasPendingBindings()) {
            return true;
        }
        if (monthInfo.hasPendingBindings()) {
            return true;
        }
        if (beaconInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so a pending 0x1 is dropped. Bit 0x2 alone still
                // passes the 0x3 mask, so the mileage values are recomputed along with the titles.
                mDirtyFlags = 0x2L;
        }
        pointInfo.invalidateAll();
        bonusInfo.invalidateAll();
        monthInfo.invalidateAll();
        beaconInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pointInfo.setLifecycleOwner(lifecycleOwner);
        bonusInfo.setLifecycleOwner(lifecycleOwner);
        monthInfo.setLifecycleOwner(lifecycleOwner);
        beaconInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setSpotMileage(SpotMileage spotMileage) {
        this.mSpotMileage = spotMileage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpotMileage spotMileage = mSpotMileage;
        long mileageDirty = dirtyFlags & 0x3L;
        String specifyMileage = null;
        String mileage = null;
        Integer maxPoint = null;
        String pointGroupId = null;
        String maxPointText = null;
        boolean hasSpecifyMileage = false;
        boolean hasMileage = false;
        boolean hasMaxPoint = false;
        boolean hasPointGroupId = false;

        if (mileageDirty != 0) {
            // With a null SpotMileage, every text stays null and maxPoint stays null, so all four
            // flags below come out false.
            if (spotMileage != null) {
                specifyMileage = spotMileage.displaySpecifyMileage(getRoot().getContext());
                mileage = spotMileage.displayMileage(getRoot().getContext());
                maxPoint = spotMileage.getMaxPoint();
                pointGroupId = spotMileage.getPointGroupId();
            }
            hasSpecifyMileage = specifyMileage != null;
            hasMileage = mileage != null;
            maxPointText = String.format(getRoot().getResources().getString(R.string.spot_detail_mileage_info_value_point_unit), maxPoint);
            // safeUnbox treats a null maxPoint as 0. A value of 0 or less gives false, while 5
            // gives true.
            hasMaxPoint = safeUnbox(maxPoint) > 0;
            hasPointGroupId = pointGroupId != null;
        }
        if (mileageDirty != 0) {
            pointInfo.setFlag(hasMileage);
            pointInfo.setSubtitle(mileage);
            bonusInfo.setFlag(hasSpecifyMileage);
            bonusInfo.setSubtitle(specifyMileage);
            monthInfo.setFlag(hasMaxPoint);
            monthInfo.setSubtitle(maxPointText);
            beaconInfo.setFlag(hasPointGroupId);
            beaconInfo.setSubtitle(pointGroupId);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The titles depend only on resources, so they are set on a full invalidation (bit
            // 0x2) and not on every new SpotMileage.
            pointInfo.setTitle(getRoot().getResources().getString(R.string.spot_detail_mileage_info_title_point));
            bonusInfo.setTitle(getRoot().getResources().getString(R.string.spot_detail_mileage_info_title_bonus_date));
            monthInfo.setTitle(getRoot().getResources().getString(R.string.spot_detail_mileage_info_title_max_point_in_month));
            beaconInfo.setTitle(getRoot().getResources().getString(R.string.spot_detail_mileage_info_title_beacon_place));
        }
        // executeBindingsOn runs each row's pending bindings in this same pass, so the row views
        // change together with this binding.
        executeBindingsOn(pointInfo);
        executeBindingsOn(bonusInfo);
        executeBindingsOn(monthInfo);
        executeBindingsOn(beaconInfo);
    }
}
