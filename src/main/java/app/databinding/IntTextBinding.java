package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Bits are 0x1 value and 0x2 full rebind.
 */
public final class IntTextBinding extends IntTextBindingBase {

    public long dirtyFlags;

    public IntTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void P() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        U();
    }

    @Override
    public final boolean M() {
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
        U();
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void p() {
        long dirtyFlags = 0;
        int value = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        value = this.value;
        if ((dirtyFlags & 0x3L) != 0) {
            // setText(int) reads value as a string resource id. An id with no string resource
            // throws Resources.NotFoundException.
            this.textView.setText(value);
        }
    }

}
