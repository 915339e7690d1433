/*
 * Binds a layout that only wraps a RecyclerView and has no bound values, so the binding cycle only
 * sets and clears one full-rebind bit.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class WidgetSimpleLinearRecyclerViewBinding extends RecyclerViewBinding {
    public long dirtyFlags;

    public WidgetSimpleLinearRecyclerViewBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        // Does not call invalidateAll, so dirtyFlags starts at 0 and hasPendingBindings reports
        // false until something invalidates.
        super(dataBindingComponent, view, recyclerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to push; clearing the bit ends the pending state that invalidateAll
        // set.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
