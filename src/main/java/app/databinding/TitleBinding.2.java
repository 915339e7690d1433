/*
 * Shows one inherited String, text, in titleText inside a FrameLayout. setText stores the string,
 * sets dirty bit 0b01, raises a property change and requests a rebind, while invalidateAll sets
 * bit 0b10 instead. executeBindings takes and clears the bits under the lock and rewrites the
 * title when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleBinding extends TextBinding3 {

    public final FrameLayout mboundView0;

    public final TextView titleText;

    public long mDirtyFlags = -1L;

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the FrameLayout and the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        setRootTag(root);
        // Requests the first pass, so the title is written even if setText is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final String localText = text;

        // Example: a fresh binding has 0b10 and a setText call adds 0b01; both fall inside 0b11,
        // so the title is written in either case, even while text is still null.
        final long dirtyCondition = 0b11L;
        final boolean dirtyTitleText = (dirtyFlags & dirtyCondition) != 0;

        if (dirtyTitleText) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, localText);
        }
    }

    @Override
    public final void setText(String text) {
        this.text = text;

        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }

        notifyPropertyChanged(278);
        requestRebind();
    }
}
