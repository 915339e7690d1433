/*
 * Shows a single-line my page row with an icon and a label. Unlike the other row bindings here,
 * the constructor finds its own views through mapBindings and schedules the first pass. Each
 * setter stores a value, adds its bit and requests a rebind, and executeBindings writes both
 * values on every pass whatever bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * my_page_single_line_item: the icon (slot 1) shows count as a drawable and the label (slot 2) the label. Bit 1
 * is the full refresh; each setter adds its own bit, and any bit applies every value.
 */
public final class MyPageSingleLineItemBindingImpl extends MyPageSingleLineItemBinding {

    /**
     * Receives count, used as a drawable resource id.
     */
    public final ImageView iconImage;

    public final TextView labelText;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll narrows it.
     */
    public long dirtyFlags = -1L;

    public MyPageSingleLineItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the icon and the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MyPageSingleLineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the row is drawn once even before any setter runs.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are only cleared, not read: both values are written on each pass.
            dirtyFlags = 0;
        }
        // A count of 0 means no icon: the image keeps its current drawable rather than being set
        // to resource 0.
        if (mCount != 0) {
            iconImage.setImageResource(mCount);
        }
        TextViewBindingAdapter.setText(labelText, mLabel);
    }

    @Override
    public final void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            // The setter bits 0b10 and 0b100 are kept apart from the full-refresh bit 1.
            dirtyFlags |= 0b10L;
        }
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            dirtyFlags |= 0b100L;
        }
        requestRebind();
    }
}
