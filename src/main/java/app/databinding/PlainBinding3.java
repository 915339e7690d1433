package app.databinding;

import android.view.View;

/**
 * Has no variables. Bit 1 of dirtyFlags only marks a pending full rebind, which p() clears.
 */
public final class PlainBinding3 extends ViewBindingBase2 {
    public long dirtyFlags;

    // No bound variables: running the bindings only clears the dirty flags.
    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public PlainBinding3(View root, int flag, Object bindingComponent) {
        super(root, flag, bindingComponent);
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void P() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        U();
    }

    // Whether any binding is still pending.
    @Override
    public final boolean M() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so every change notice is reported as unhandled.
        return false;
    }
}
