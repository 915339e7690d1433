/*
 * Binds a layout whose root has no expressions. The dirty bits only record that a rebind was asked
 * for, and executeBindings clears them without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RootViewBinding extends ObjectBindingBase {

    /**
     * The constructor's invalidateAll replaces this with 0x1, so hasPendingBindings stays true
     * until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final View mboundView0;

    public RootViewBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, slot 0 is the root, which is kept as mboundView0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RootViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    
    

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
