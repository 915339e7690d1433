/*
 * Binds one int to one TextView: setCount stores the value in the inherited count field, sets
 * dirty bit 0b01 and requests a rebind, and executeBindings later copies it into countText.
 * invalidateAll uses bit 0b10 instead, so either path updates the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ItemSpotTextSectionBinding;

public final class CountBindingImpl extends ItemSpotTextSectionBinding {

    public final TextView countText;

    public long mDirtyFlags;

    public CountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's tagged views into a two-slot array: slot 0 is the
        // ConstraintLayout and slot 1 is the count text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, so the first pass after construction sees
            // 0b10 alone.
            mDirtyFlags = 0b10L;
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
        // No observable fields are registered (local field count 0), so no change callback ever
        // needs handling.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setCount call made while the view is being
            // updated adds its bit for the next pass and is not lost.
            mDirtyFlags = 0;
        }

        final int localCount = count;
        // Example: right after construction the flags are 0b10, and after setCount they include
        // 0b01; the mask 0b11 catches both cases.
        final boolean dirtyCount = (dirtyFlags & 0b11L) != 0;

        if (dirtyCount) {
            countText.setText(localCount);
        }
    }

    @Override
    public final void setCount(int count) {
        this.count = count;

        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }

        notifyPropertyChanged(286);
        requestRebind();
    }
}
