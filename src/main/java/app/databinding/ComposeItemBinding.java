/*
 * Binding for a layout that holds only a ComposeView and has no bound variables. A rebind has
 * nothing to push, so executeBindings only clears the pending state.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeItemBinding extends ComposeViewBindingBase {
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings
     * reports false until invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    public ComposeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
