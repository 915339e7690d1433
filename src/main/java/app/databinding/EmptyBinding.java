/*
 * Binding for a layout with no bound expressions. Its only state is one dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

public final class EmptyBinding extends CounterBinding {

    public EmptyBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass; after it, hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x1: everything
    public long mDirtyFlags;
}
