/*
 * Binding whose root is a single plain View with no variables; its only state is the full-rebind
 * bit 0x1, set on construction and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

public final class ViewBinding extends ViewBindingBase3 {

    public final View view;
    /**
     * Starts as -1 with all bits set, then the constructor's invalidateAll sets it to exactly 0x1.
     */
    public long dirtyFlags = -1L;

    public ViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.view = (View) bindings[0];
        // Clears the layout tag used to locate the view during mapBindings.
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the bit, so hasPendingBindings turns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
