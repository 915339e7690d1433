/*
 * Puts a folder's name, spot count and icon into the row's views. Each setter stores its value,
 * sets its bit and requests a rebind. executeBindings updates a view only when its bit or the
 * full-refresh bit is set and the view exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * item_my_spot_folder: a folder row with its icon (slot 1), name (slot 2) and spot count (slot 3). text is the
 * folder name, firstValue the count and secondValue the folder icon's drawable id. Bits: 0b0001 text, 0b0010
 * count, 0b0100 icon, 0b1000 full refresh.
 */
public final class ItemCountBinding extends IconTextBinding3 {

    /**
     * Starts with all bits set, so a new binding counts as pending.
     */
    public long dirtyFlags = -1L;

    public ItemCountBinding(View root, ImageView iconView, TextView countText, TextView titleText,
            DataBindingComponent bindingComponent) {
        super(root, iconView, countText, titleText, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 0b1001 is the text bit plus the full-refresh bit. After only setFirstValue
        // (0b0010), this test fails and the name is left alone.
        if ((flags & 0b1001L) != 0 && secondText != null) {
            TextViewBindingAdapter.setText(secondText, text);
        }
        if ((flags & 0b1010L) != 0 && firstText != null) {
            // String.valueOf turns a count of 3 into "3". Passing the int straight to
            // TextView.setText would treat it as a string resource id.
            TextViewBindingAdapter.setText(firstText, String.valueOf(firstValue));
        }
        // An icon id of 0 is skipped, so the image view keeps whatever it showed before.
        if ((flags & 0b1100L) != 0 && iconView != null && secondValue != 0) {
            iconView.setImageResource(secondValue);
        }
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0b0001L;
        }
        requestRebind();
    }

    @Override
    public final void setFirstValue(int value) {
        this.firstValue = value;
        synchronized (this) {
            dirtyFlags |= 0b0010L;
        }
        requestRebind();
    }

    @Override
    public final void setSecondValue(int value) {
        this.secondValue = value;
        synchronized (this) {
            dirtyFlags |= 0b0100L;
        }
        requestRebind();
    }
}
