/*
 * Binding with no variables and no observed fields. setVariable refuses every id by returning
 * false, onFieldChange ignores every change, and a rebind pass only clears the single dirty bit
 * that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

@SuppressWarnings("all")
public final class PlainBinding2 extends PlainBinding {

    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public PlainBinding2(View root, int localFieldCount, Object bindingComponent) {
        // The argument order is root, localFieldCount, bindingComponent, and all three are passed
        // through unchanged.
        super(root, localFieldCount, bindingComponent);
    }
}
