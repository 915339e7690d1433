/*
 * Binds one String to a layout whose only mapped view is a TextView. setText stores it, sets dirty
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings clears the flags
 * under the lock and writes the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding3 extends SingleTextBinding2 {
    public long dirtyFlags;
    public final TextView textView;

    public SingleTextBinding3(DataBindingComponent component, View view) {
        // One slot, filled with the only tagged view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private SingleTextBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to handle.
        super(view, 0, component);
        // All bits are set until invalidateAll below narrows them to the full-rebind bit 2.
        this.dirtyFlags = -1;
        TextView textView2 = (TextView) bindings[0];
        this.textView = textView2;
        // Clears the mapping tag before setRootTag stores this binding on the root view.
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String boundText;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textValue = this.text;
        // 3 = text or full rebind. For example, the first pass has dirty = 2, which writes the text
        // even if setText was never called; a null value then clears the view.
        if ((dirty & 3) != 0) {
            boundText = textValue;
        } else {
            boundText = null;
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, boundText);
        }
    }
}
