/*
 * Binds an item that has no variables and no view updates: its single dirty flag only records
 * whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

public final class FlagBinding extends ItemBinding {

    /**
     * 1 after invalidateAll and 0 once executeBindings has run; it starts at 0, so nothing is
     * pending until the first invalidation.
     */
    public long dirtyFlag;

    public FlagBinding(View root, int index, Object component) {
        super(root, index, component);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlag = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work a rebind does, so hasPendingBindings turns false
            // again.
            this.dirtyFlag = 0;
        }
    }
}
