/*
 * Binds an int count to the inherited textView. setCount stores the count, sets bit 0x1 and
 * requests a rebind, and executeBindings passes it to TextView.setText when the count bit or the
 * everything bit (mask 0x3) is set. No observables are registered, so onFieldChange always returns
 * false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TextViewBinding extends TextCountBinding {

    /**
     * Takes the text view directly, with no mapBindings step, and does not call invalidateAll, so
     * mDirtyFlags stays 0 until a setter or invalidateAll sets a bit.
     */
    public TextViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textViewParam
) {
        super(bindingComponent, root, textViewParam
);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int count = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        count = this.count;
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setText(count);
        }
    }
    // 0x1: count, 0x2: everything
    public long mDirtyFlags;
}
