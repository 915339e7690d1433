/*
 * Shows one string in a TextView of the gas stand table. setText stores the string, marks bit 0b01
 * and requests a rebind, and executeBindings writes the string when that bit or the full refresh
 * bit is set. No observables are watched, so only setText or invalidateAll change what is shown.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * item_spot_detail_gas_stand_vertical_text: one text (slot 1) of the gas stand table, showing text. Bits: 0b01
 * text, 0b10 full refresh.
 */
public final class TitleBinding3 extends TextBinding3 {

    public final TextView textView;

    public long mDirtyFlags = -1L;

    public TitleBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: bindings[0] is the root and bindings[1] is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((View) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
            // Copying and clearing the flags under the lock means a setText that arrives during a
            // bind sets its bit for the next pass and is not lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((flags & 0b11L) != 0) {
            TextViewBindingAdapter.setText(textView, text);
        }
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }
        requestRebind();
    }
}
