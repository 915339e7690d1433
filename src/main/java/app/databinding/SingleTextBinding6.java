package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one string to a text view that is also the root, held in the only slot, index 0.
 */
public final class SingleTextBinding6 extends StringValueBinding2 {

    /**
     * Dirty bits are 0x1 value and 0x2 everything. p() checks both through mask 0x3.
     */
    public long mDirtyFlags = -1L;

    public final TextView textView;

    public SingleTextBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.R(bindingComponent, root, 1, null, null));
    }

    private SingleTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        Y(root);
        P();
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void P() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        U();
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setValue(String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        U();
    }

    @Override
    public final void p() {
        long dirtyFlags;
        // Copying and clearing together means a setValue during the pass marks the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String stringvalue = mValue;

        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.c(this.textView, stringvalue);
        }
    }
}
