/*
 * Binds one string to a TextView supplied by the caller: setText stores it, sets bit 0x1 and
 * requests a rebind, and executeBindings writes it when that bit or the full-rebind bit 0x2 is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding9 extends SingleTextBindingBase {

    public long dirtyFlags;

    /**
     * The constructor does not call invalidateAll, so the binding has no pending work until
     * setText or invalidateAll runs.
     */
    public SingleTextBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String text = null;
        // Takes a snapshot of the bits and clears them under the lock the setter uses, so a bit
        // set after this point starts another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

}
