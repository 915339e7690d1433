/*
 * Binds one int value to a TextView: setValue stores it, sets bit 0x1 and requests a rebind, and
 * executeBindings passes it on when that bit or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class IntTextBinding extends IntTextBindingBase {

    public long dirtyFlags;

    /**
     * Does not invalidate on construction, so dirtyFlags stays 0 until setValue or invalidateAll
     * runs.
     */
    public IntTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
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
    public final void setValue(int Value) {
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(286);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int value = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        value = this.value;
        if ((dirtyFlags & 0x3L) != 0) {
            // TextView.setText(int) looks the int up as a string resource id rather than printing
            // the number.
            this.textView.setText(value);
        }
    }

}
