/*
 * Binding for a detail screen built from a nested scroll view and two ComposeViews. It binds no
 * variables, so invalidateAll sets a single bit and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import com.sysazo.local.bike.R;

@SuppressWarnings("all")
public final class TouringRoadDetailBinding extends NestedComposeBinding {
    /**
     * Maps the toolbar, bottom sheet and compose content ids to indexes 2, 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.touring_road_detail_toolbar, 2);
        sViewsWithIds.put(R.id.touring_road_detail_bottom_sheet, 3);
        sViewsWithIds.put(R.id.touring_road_detail_compose_content, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since there are no includes.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every field change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public TouringRoadDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, NestedScrollView scrollView, ComposeView bottomSheet, ComposeView composeContent) {
        // The scroll view and both ComposeViews go to the superclass unchanged.
        super(bindingComponent, root, scrollView, bottomSheet, composeContent);
    }
}
