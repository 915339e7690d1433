/*
 * Concrete binding for a navigation summary whose only bound work is on the root ConstraintLayout.
 * The constructor maps two views, keeps the root, and calls invalidateAll, which sets dirty bit 2
 * and requests a rebind. executeBindings then snapshots and clears the flags and, with bit 2 set,
 * passes Boolean.FALSE to ViewBindings.setVisibleIfNotNull for the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;

import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NavigationSummaryBinding extends PlainBindingBase2 {

    /**
     * Maps the title view's id to binding slot 1, so mapBindings places it there even though it
     * carries no binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.navigation_summary_title, 1);
    }

    public NavigationSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, 0, bindingComponent);
        // Two slots: 0 is the root layout and 1 is the title found through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        final TextView titleText = (TextView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0) {
            ViewBindings.setVisibleIfNotNull(this.rootLayout, Boolean.FALSE);
        }
    }
}
