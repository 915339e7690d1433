/*
 * Binds one string onto the inherited check box. setText stores the string, marks bit 0b01 and
 * asks for a rebind, and executeBindings then copies the string onto the box when either the text
 * bit or the initial full-refresh bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * item_delete_history: one history row, a check box (slot 1) showing the history's name. Bits: 0b01 text,
 * 0b10 full refresh.
 */
public final class LanraZoSelectItemBinding extends CheckBoxBinding {

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to the
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    public LanraZoSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the root view and slot 1 is the check box
        // handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LanraZoSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCheckBox) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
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
        // No observable field is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset together under the lock, so a setText that runs during
            // the view update sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0b11 covers the text bit and the full-refresh bit; for example, after setText alone the
        // flags are 0b01, 0b01 & 0b11 = 1, and the text is applied.
        if ((dirtyFlags & 0b11L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, text);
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
