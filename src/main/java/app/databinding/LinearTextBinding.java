/*
 * Binds one string to the TextView inside a LinearLayout root. setText marks bit 0x1 and
 * invalidateAll marks bit 0x2, and executeBindings writes the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LinearTextBinding extends FooterLayoutBinding {

    /**
     * All bits are set until the constructor's invalidateAll reduces them to 0x2, so a new binding
     * reports pending work until its first executeBindings.
     */
    public long dirtyFlags = -1L;
    public final TextView textView;

    public LinearTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the LinearLayout root and 1 is the TextView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LinearTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        // Clears the layout tag used to locate the view, so it is not left on the TextView.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(310);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String text = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        text = this.text;
        // Mask 0x3 covers both bits; a null text is forwarded to TextViewBindingAdapter.setText as
        // it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

}
