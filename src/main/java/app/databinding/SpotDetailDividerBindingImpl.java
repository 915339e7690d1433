/*
 * Keeps the divider layout's root under data binding with no variables and no observables. Its
 * only state is one dirty flag, which invalidateAll sets to 1 and executeBindings clears, so
 * hasPendingBindings reports true from construction until the first bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * spot_detail_divider: the spot detail divider; it binds nothing, so the binding only keeps the root. Bit 1 is the full refresh.
 */
public final class SpotDetailDividerBindingImpl extends ViewDataBinding {

    public long dirtyFlags = -1L;

    public SpotDetailDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, the root, which the private constructor reads as
        // bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SpotDetailDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every setVariable call returns false to tell the caller
        // the id is unknown.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
