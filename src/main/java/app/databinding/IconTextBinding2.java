/*
 * Binds two inherited variables to a LinearLayout row: count goes to iconView through
 * ImageViewBindings.setImageResourceOrNull, and label goes to labelText. Each setter stores its
 * value, ORs in its own dirty bit (0b1 for count, 0b10 for label), raises a property change and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ImageViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_sapa_facility (a facility icon and its name in the service area detail): the
 * concrete class of IndexedTextBinding that the mapper makes for that layout.
 */
public final class IconTextBinding2 extends IndexedTextBinding {

    public final ImageView iconView;

    public final TextView labelText;

    /**
     * Starts as all ones, so hasPendingBindings is true even before invalidateAll narrows the
     * flags to 0b100.
     */
    public long mDirtyFlags = -1L;

    public IconTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the row layout, the icon and the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        ((LinearLayout) bindings[0]).setTag(null);

        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);

        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);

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
            // Clearing the flags under the lock means a setter called during the update sets its
            // bit for the next pass and is not lost.
            mDirtyFlags = 0;
        }

        final int localCount = count;
        final String localLabel = label;

        // Bit 0b100 from invalidateAll is in both masks, so a full invalidate refreshes both
        // views; setLabel alone (0b10) leaves the icon untouched, and setCount alone (0b1) leaves
        // the label untouched.
        final long dirtyConditionLabel = dirtyFlags & 0b110L;
        final boolean dirtyConditionCount = (0b101L & dirtyFlags) != 0;

        if (dirtyConditionCount) {
            ImageViewBindings.setImageResourceOrNull(iconView, localCount);
        }

        if (dirtyConditionLabel != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, localLabel);
        }
    }

    @Override
    public final void setCount(int count) {
        this.count = count;

        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }

        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;

        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }

        notifyPropertyChanged(278);
        requestRebind();
    }
}
