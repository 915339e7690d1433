/*
 * Binds one string to a root TextView. setTextValue stores it, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings writes the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextViewBinding2 extends TextViewBindingBase {

    public final TextView textView;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    public long dirtyFlags = -1L;

    public TextViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the root view is itself the TextView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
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
    public final void setTextValue(String textValue) {
        this.textValue = textValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textValue = this.textValue;
        // Example: setTextValue("a") after a bind leaves 0x1, and 0x1 & 0x3 is nonzero, so the
        // text is written.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.textView, textValue);
        }
    }
}
