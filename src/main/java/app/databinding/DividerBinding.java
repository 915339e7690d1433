/*
 * Binding for a divider layout with no variables and no mapped child views. Its state is one dirty
 * bit that invalidateAll sets before requesting a rebind and that executeBindings clears without
 * touching any view.
 */
package app.databinding;

import android.view.View;

public final class DividerBinding extends NoDataBinding {

    public long mDirtyFlags;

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
                // 0x1 is the only bit, so this overwrites instead of merging.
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
        // Nothing is bound, so clearing the flag is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public DividerBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
