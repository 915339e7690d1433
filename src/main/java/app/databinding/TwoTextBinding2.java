/*
 * Binds a title and an optional subtitle. setFirstText and setSecondText each store a string and
 * set one dirty bit. executeBindings writes the first string to the main text view and the second
 * to the subtitle view, whose visibility depends on whether the second text has any characters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TwoTextBinding2 extends TextStringBinding {

    /**
     * Bit 0x1 marks the first text, 0x2 the second text and 0x4 a full invalidation; the initial
     * -1 is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public final TextView subtitleView;

    public TwoTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TwoTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base class's text view and slot 2 the subtitle; slot 0 is the root.
        super(bindingComponent, root, (TextView) bindings[1]);
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(238);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String firstText = this.firstText;
        String secondText = this.secondText;
        // Example: a null second text counts as length 0 and leaves this false, while "5 km" has
        // length 4 and sets it true.
        boolean secondTextSecondTextLength = false;

        // The second text is only shown when it is not empty.
        if ((dirtyFlags & 0x6L) != 0L && (secondText != null ? secondText.length() : 0) > 0) {
            secondTextSecondTextLength = true;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, firstText);
        }
        // setFirstText alone sets 0x1, and 0x1 & 0x6 is zero, so the subtitle and its visibility
        // are left untouched.
        if ((dirtyFlags & 0x6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, secondText);
            ViewBindings.setVisibleIfNotNull(this.subtitleView, secondTextSecondTextLength);
        }
    }
}
