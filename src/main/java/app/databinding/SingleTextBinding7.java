/*
 * Puts a plain label string into labelView and watches no observable fields. setLabel and
 * invalidateAll only set bits and request a rebind, and executeBindings applies the label when
 * either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding7 extends LabelTextBinding {

    /**
     * 0x1 means the label changed and 0x2 means full rebind. The field starts at zero, so nothing
     * is pending until setLabel or invalidateAll runs.
     */
    public long dirtyFlags;

    public SingleTextBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView labelView) {
        super(bindingComponent, root, labelView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 4 so observers of this binding see the new label.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
}
