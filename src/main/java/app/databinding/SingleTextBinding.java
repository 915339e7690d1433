package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binds title into one label. The label is the root view itself (bindings[0]).
 */
public final class SingleTextBinding extends TitleBinding {

    public final TextView label;

    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.R(bindingComponent, root, 1, null, null));
    }
    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why S always returns false.
        super(root, 0, bindingComponent
            );
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        Y(root);
        P();
    }
    @Override
    public final void P() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        U();
    }

    @Override
    public final boolean M() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void d0(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        U();
    }

    @Override
    public final void p() {
        long dirtyFlags = 0;
        String title = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.c(this.label, title);
        }
    }
    // 0x1: title, 0x2: everything
    public long mDirtyFlags = -1L;
}
