/*
 * Shows a selection count by formatting it into the my_spot_multi_select_count string on a single
 * TextView. setCount sets bit 0 and invalidateAll sets bit 1, and either one makes executeBindings
 * rebuild the text and set it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.local.bike.R;

public final class SelectedCountBinding extends IntBinding {

    public final TextView countView;

    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2L << 0 is 0x2, the full-rebind bit. Mask 0x3 below covers it together with the
            // count bit 0x1.
            mDirtyFlags = 2L << 0L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setCount(int value) {
        this.count = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 0L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = this.count;
        java.lang.String countViewString = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Formats the string with count as its argument. For example, a count of 3 produces
            // the resource text formatted with 3.
            countViewString = countView.getResources().getString(R.string.my_spot_multi_select_count
                  , count);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countViewString);
        }
    }

    public SelectedCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        // Index 0 is the root LinearLayout, which is untagged but not kept in a field. Index 1 is
        // the count view.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
