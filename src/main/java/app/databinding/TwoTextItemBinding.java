/*
 * Concrete binding over a title TextView and a detail TextView, passed to SpotTextBinding, that
 * writes null text to both when a rebind runs after invalidateAll. Bit 0x4 is the full-invalidate
 * bit, and both masks in executeBindings include it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TwoTextItemBinding extends SpotTextBinding {

    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x5 and 0x6 each contain 0x4, so after invalidateAll both views are cleared in the same
        // pass; the low bits 0x1 and 0x2 are checked, but nothing in this class sets them.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, null);
        }
    }

    public TwoTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , TextView titleText
            , TextView detailText
    ) {
        super(bindingComponent, root, titleText
            , detailText
        );
    }
}
