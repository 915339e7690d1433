/*
 * Binds one string to one TextView. setText stores the string, sets bit 1 and requests a rebind;
 * executeBindings writes the string to the label when bit 1 or the full-refresh bit 2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding4 extends TitleBinding4 {

    public final TextView label;
    public long dirtyFlags = -1;

    public SingleTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has a single slot, and slot 0 is the root view, which here is the label
        // itself.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.mText;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null text is passed on unchanged. The first pass after construction runs with bit
            // 2, so the label is written even if setText was never called.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
