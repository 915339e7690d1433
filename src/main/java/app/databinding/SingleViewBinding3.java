/*
 * Binding for a layout with a single mapped view and no variables: it only keeps that view as
 * anchorView and clears its mapping tag. Dirty bit 1 marks a full rebind. executeBindings has
 * nothing to write, so it only clears the flags, and afterwards hasPendingBindings returns false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleViewBinding3 extends BaseItemBinding {
    public final View anchorView;
    public long dirtyFlags;

    public SingleViewBinding3(DataBindingComponent component, View view) {
        // One slot holds the only mapped view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private SingleViewBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(view, 0, component);
        // invalidateAll below replaces this with the single full-rebind bit 1.
        this.dirtyFlags = -1;
        View view2 = (View) bindings[0];
        this.anchorView = view2;
        view2.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, since no view takes a value.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
