/*
 * Binds a single label whose visibility tracks the checked state: setChecked stores it, sets bit
 * 0x1 and requests a rebind, invalidateAll sets bit 0x2, and executeBindings applies the stored
 * state when either bit is set.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;

public final class TextBinding extends CheckableBinding {

    @NonNull
    public final TextView label;

    public long mDirtyFlags = -1L;


    public TextBinding(@NonNull DataBindingComponent bindingComponent,
                       @NonNull View root) {
        super(root, 0, bindingComponent);
        // The label is taken from slot 0 of a one-slot map built with no include or id table.
        Object[] layouts = mapBindings(bindingComponent, root, 1, null, null);


        label = (TextView) layouts[0];
        label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Every field change reports false, so dirtiness comes from setChecked and invalidateAll.
        return false;
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L | 2L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean selected = false;
        // 0x3 matches either bit, so a full pass reapplies the stored checked state even if
        // setChecked was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            selected = this.selected;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setVisibleIfNotNull(this.label, selected);
        }
    }

    @Override
    public final void setChecked(final boolean checked) {
        this.selected = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
}
