/*
 * Binds one string to a single TextView inside a LinearLayout row. setText stores the value, sets
 * bit 1 and asks for a rebind, while invalidateAll sets bit 2. executeBindings writes the text
 * when either bit is pending, so a full refresh also rewrites the current text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextItemBinding extends TextItemBindingBase {
    public long mDirtyFlags = -1L;
    public final TextView textView;

    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the LinearLayout root and 1 the text view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped from the layout
    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no observable local fields, so onFieldChange always returns false.
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        textView = (TextView) bindings[1];
        textView.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        mText = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(199);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String text = mText;
        // Mask 3 is bit 1 or bit 2, so either a new text or a full refresh rewrites the view.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, text);
        }
    }
}
