package app.databinding;

import android.view.View;

/**
 * Has no variables. Bit 1 of dirtyFlags only marks a pending full rebind, which p() clears.
 */
public final class PlainBinding3 extends ViewBindingBase2 {
    public long dirtyFlags;

    // No bound variables: running the bindings only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public PlainBinding3(View root, int flag, Object bindingComponent) {
        super(root, flag, bindingComponent);
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice is reported as unhandled.
        return false;
    }
}
