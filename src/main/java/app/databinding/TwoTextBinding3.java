/*
 * Binds an int count and a string label to two TextViews inside a linear layout. setCount sets bit
 * 1 and setLabel sets bit 2. executeBindings writes only the view whose bit, or the first-bind bit
 * 4, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TwoTextBinding3 extends IntTextBinding2 {

    public final TextView firstText;
    public final TextView secondText;
    public long mDirtyFlags = -1;

    public TwoTextBinding3(DataBindingComponent bindingComponent, View view) {
        // Three slots: the linear layout in slot 0 and the two text views in slots 1 and 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TwoTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        final LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        linearLayout0.setTag(null);
        firstText = (TextView) bindings[1];
        firstText.setTag(null);
        secondText = (TextView) bindings[2];
        secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks in executeBindings, so the first pass writes both views.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setCount(int count) {
        // The count is a primitive int, so before any setCount call the first pass uses the
        // field's default of 0.
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(285);
        requestRebind();
    }
    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(312);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = this.count;
        String label = this.label;

        // 0x5 = 4 | 1: a new count or the first bind.
        if ((dirtyFlags & 0x5) != 0) {
            this.firstText.setText(count);
        }
        // 0x6 = 4 | 2. Example: after setLabel the flags are 0x2, so only secondText changes and
        // firstText keeps its current value.
        if ((dirtyFlags & 0x6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, label);
        }
    }
}
