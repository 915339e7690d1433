/*
 * Binds a layout with a toggle-controlled thumbnail and a fixed label. setFlag stores a boolean
 * and marks it dirty, and executeBindings later pushes the stored values into the views. Bit 1 of
 * dirtyFlags records a flag change and bit 2 a full rebind, which the constructor requests so that
 * the label is written on the first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;

import app.ui.binding.ViewBindings;

public final class AreaSearchCurrentAroundBinding extends ToggleTextBindingBase {
    public long dirtyFlags = -1L;
    public final ImageView thumbnailView;

    public AreaSearchCurrentAroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the three views in layout order: the root ConstraintLayout at 0, the
        // label TextView at 1 and the thumbnail ImageView at 2. The private constructor casts in
        // that order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the layout.
    private AreaSearchCurrentAroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.thumbnailView = (ImageView) bindings[2];
        this.thumbnailView.setTag((Object) null);
        this.textView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFlag(boolean Flag) {
        this.flag = Flag;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean flag = this.flag;
        // Mask 3 covers a flag change or a full rebind. After setFlag(true) alone dirtyFlags2 is
        // 1, so only the thumbnail is updated and the label is left as it is.
        if ((dirtyFlags2 & 3) != 0) {
            ViewBindings.setVisibleIfNotNull(this.thumbnailView, flag);
        }
        // The label comes from a string resource and depends on no variable, so only the
        // full-rebind bit rewrites it.
        if ((dirtyFlags2 & 2) != 0) {
            TextView textView = this.textView;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, textView.getResources().getString(R.string.area_search_current_around));
        }
    }
}
