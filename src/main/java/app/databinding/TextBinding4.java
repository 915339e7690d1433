/*
 * Binds a single text view to a string value. setValue stores the string, sets a bit and requests
 * a rebind, and executeBindings then writes the stored string to the view. The constructor maps
 * the one view and starts with a full refresh, so the first pass writes the value even if it was
 * never set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBinding4 extends StringValueBinding {
    /**
     * Bits: 0x1 means a new value, 0x2 a full refresh; the constructor's invalidateAll replaces
     * the -1 start.
     */
    public long dirtyFlags = -1;
    
    public final TextView textView;

    
    public TextBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the text view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so no observables are watched.
        super(root, 0, bindingComponent);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 87 routes to setValue; any other id returns false.
            if (87 == variableId) {
                setValue((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String value = this.mValue;
        // 0x3 covers a new value or a full refresh; a null value clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, value);
        }
    }
}
