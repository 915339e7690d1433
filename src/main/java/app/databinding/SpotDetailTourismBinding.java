/*
 * Binds a tab layout and a view pager for a spot's tourism detail. Its single dirty bit makes the
 * next rebind call the pager setup helper on the view pager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ViewPagerSetup;
import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.R;

public final class SpotDetailTourismBinding extends TabPagerBindingBase {

    /**
     * Starts at 0, and the constructor does not invalidate, so the pager is set up only after
     * invalidateAll has been called.
     */
    public long dirtyFlags;

    public SpotDetailTourismBinding(androidx.databinding.DataBindingComponent component, View root, TabLayout tabLayout, ViewPager2 pager) {
        super(component, root, tabLayout, pager);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so the pager setup runs once per full invalidation.
        if ((dirtyFlags & 1) != 0) {
            ViewPagerSetup.setupPager(this.viewPager);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so any field change is ignored.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public static final SparseIntArray tourismIndicatorIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        tourismIndicatorIds = sparseIntArray;
        // Maps the tourism image indicator view's id to slot 2.
        sparseIntArray.put(R.id.spot_detail_tourism_image_indicator, 2);
    }
}
