/*
 * Binding for a spacer layout with no variables or mapped views. Its only state is a dirty bit
 * that invalidateAll sets to 0x2 and executeBindings clears.
 */
package app.databinding;

import android.view.View;

public final class SpacerBinding extends PlainItemBinding {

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
                // Sets 0x2 rather than OR-ing because no other bit exists here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a rebind only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public SpacerBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
