/*
 * Puts the click listener onto the handle's root view. setClickListener stores the listener, sets
 * bit 0x1 and asks for a rebind, while the constructor's invalidateAll sets bit 0x2;
 * executeBindings then applies the stored listener whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of widget_bottom_sheet_handle. Dirty bits: 0x1 a new click listener, 0x2 a full rebind.
 */
public final class WidgetBottomSheetHandleBindingImpl extends WidgetBottomSheetHandleBinding {

    /**
     * Starts as -1, every bit set, so hasPendingBindings is true before the first pass; the
     * constructor then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public WidgetBottomSheetHandleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers one view, the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private WidgetBottomSheetHandleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets a new bit for the next pass and its change is not lost.
            mDirtyFlags = 0L;
        }
        // Mask 0x3 covers both bits. A null listener is applied as well, which replaces the
        // earlier one.
        if ((dirtyFlags & 0x3L) != 0L) {
            getRoot().setOnClickListener(clickListener);
        }
    }
}
