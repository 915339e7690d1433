package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * spot_detail_tourism_image_layout: the image pager (slot 1) and its tab strip (slot 2), both found by their
 * binding tags, so no view is looked up by id. The spot detail screen wires them together; selected is held
 * only. Bits: 0b01 selected, 0b10 full refresh.
 */
public final class SpotDetailTourismImageLayoutBindingImpl extends TabPagerBinding {

    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags;

    public SpotDetailTourismImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, TabLayout tabLayout,
            ViewPager2 viewPager) {
        super(bindingComponent, root, tabLayout, viewPager);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0b01L;
        }
    }
}
