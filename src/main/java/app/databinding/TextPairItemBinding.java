/*
 * Binds two text views from two string variables. setFirstText and setSecondText each store a
 * value, mark one bit and request a rebind. executeBindings writes each view only when its bit or
 * the full-rebind bit 4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TextPairItemBinding extends TwoTextBindingBase {
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so nothing is pending until
     * a setter or invalidateAll runs.
     */
    public long dirtyFlags;

    public TextPairItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView firstView, TextView secondView) {
        super(bindingComponent, root, firstView, secondView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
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
    public final void setFirstText(String firstText) {
        this.secondText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setSecondText(String secondText) {
        this.firstText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(199);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String secondText2 = this.secondText;
        String firstText2 = this.firstText;
        // Mask 5 is setFirstText's bit or a full rebind and feeds firstView; mask 6 is
        // setSecondText's bit or a full rebind and feeds secondView. After setFirstText("A") alone
        // dirtyFlags2 is 1, so only firstView changes.
        if ((dirtyFlags2 & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, secondText2);
        }
        if ((dirtyFlags2 & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, firstText2);
        }
    }
}
