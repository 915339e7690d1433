/*
 * Concrete two-text binding whose setters store firstText or secondText, set bit 0x1 or 0x2 and
 * request a rebind. executeBindings takes and clears the bits under the lock and writes each
 * string only to its own TextView, while the full-invalidation bit 0x4 writes both.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TwoTextItemBinding2 extends TwoLineTextBinding {

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is bound and
     * hasPendingBindings is false until a setter or invalidateAll runs.
     */
    public long mDirtyFlags;

    public TwoTextItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView, TextView textView2) {
        super(bindingComponent, root, textView, textView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any reported field change is ignored and schedules no rebind.
        return false;
    }

    @Override
    public final void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(272);
        requestRebind();
    }

    @Override
    public final void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        String firstText = this.firstText;
        String secondText = this.secondText;

        // For example, after setSecondText alone dirtyFlags is 0x2. Then 0x2 & 0x6 updates
        // secondView, while 0x2 & 0x5 is 0, so firstView is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, secondText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, firstText);
        }
    }
}
