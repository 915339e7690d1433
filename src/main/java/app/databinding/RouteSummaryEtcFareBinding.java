/*
 * Binds one click listener onto the root of a one-view row. Each setter stores its value in the
 * base's field and sets its bit. executeBindings takes and clears the flags under the lock, and
 * writes the listener only when its bit or the full-refresh bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layout_unavailable_etc: the row that tells the ETC fare is unavailable; a tap on it goes to the click listener
 * the route result hands over. Bits: 0b001 click listener, 0b010 position, 0b100 full refresh.
 */
public final class RouteSummaryEtcFareBinding extends ClickItemBinding {

    /**
     * All bits are set at the start, so the row counts as pending until its first pass.
     */
    public long mDirtyFlags = -1L;

    public RouteSummaryEtcFareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RouteSummaryEtcFareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing is registered, so onFieldChange never marks anything.
        super(root, 0, bindingComponent);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0b101 means the listener bit or the full refresh. A null listener removes the
        // root's click handler.
        if ((dirtyFlags & 0b101L) != 0) {
            getRoot().setOnClickListener(clickListener);
        }
    }

    @Override
    public final void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0b001L;
        }
        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0b010L;
        }
    }
}
