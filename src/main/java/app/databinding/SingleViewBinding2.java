/*
 * Binding for a layout that is a single view with no variables. The constructor maps one view,
 * clears its tag and marks the binding dirty, and executeBindings only clears the flag.
 */
package app.databinding;

import android.view.View;

public final class SingleViewBinding2 extends NoContentBinding {

    /**
     * Starts with all bits set until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final View mRootView;

    public SingleViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects a one-slot array holding the root view, without includes or an id
        // map.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(root, 0, bindingComponent);
        this.mRootView = (View) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
