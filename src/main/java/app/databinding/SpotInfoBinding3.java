/*
 * Binds a label into a TextView and uses the count value as the image resource for the inherited
 * iconView. setCount sets bit 0, setLabel bit 1 and invalidateAll bit 2. executeBindings updates
 * the text or the image only when its own bit or the full-rebind bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SpotInfoBinding3 extends ImageCountBinding {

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
            mDirtyFlags = 1L << 2L;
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
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override
    public final void setLabel(String value) {
        this.label = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 1L;
        }
        notifyPropertyChanged(284);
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
        java.lang.String label = this.label;

        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 is the label bit or a full rebind. Mask 0x5 below is the count bit or a
            // full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int count goes to setImageResourceOrNull as a resource id.
            app.ui.binding.ImageViewBindings.setImageResourceOrNull(this.iconView, count);
        }
    }

    public SpotInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings runs inside the this(...) call because the private constructor's super call
        // must come first and already needs bindings[1]. Index 0 is the root, 1 the icon and 2 the
        // text.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SpotInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        // The inherited iconView is untagged here, after super has received bindings[1].
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
