/*
 * Treats an item's string as an image URL and loads it into the row's ImageView through
 * ImageViewBindings.loadImageUrl. setText stores the string, marks bit 0x1 and requests a rebind.
 * executeBindings reloads the image whenever the text bit or the full-invalidate bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageViewBindings;

public final class TextIconItemBinding extends StringItemBinding {

    // views
    public final ImageView iconView;

    /**
     * Bits: 0x1 text changed, 0x2 full invalidate.
     */
    public long dirtyFlags;

    public TextIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the icon.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(311);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        String text = this.mText;

        // Example: a text change alone sets 0x1, and 0x1 & 0x3 is nonzero, so the image is loaded
        // again; a null text is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindings.loadImageUrl(this.iconView, text);
        }
    }
}
