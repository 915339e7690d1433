/*
 * Concrete ToggleBinding that shows or hides its single root view from a boolean flag. setFlag
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings applies the visibility when
 * either bit is set.
 */
package app.navi.binding;

import android.view.View;

import app.ui.binding.ViewBindings;

public final class ToggleViewBinding extends ToggleBinding {
    /**
     * -1L has every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final View mboundView0;

    public ToggleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single binding slot, the root view itself, with no includes and no id lookups.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToggleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        mboundView0 = (View) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }
    @Override
    public final void setFlag(boolean flag) {
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag is a primitive boolean, so unlike the Boolean values used by the other bindings it
        // cannot be null.
        boolean flag = this.flag;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setVisibleIfNotNull(this.mboundView0, flag);
        }
    }
}
