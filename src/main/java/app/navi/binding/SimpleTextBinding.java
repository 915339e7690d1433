/*
 * Concrete TextViewBinding that sets titleText from one observed string field. A field change or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then copies and
 * clears the flags, reads the text, refreshes the listener on slot 0 and writes the text to the
 * view.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

public final class SimpleTextBinding extends TextViewBinding  {

    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so a full invalidation always rewrites the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChange((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChange(androidx.databinding.ObservableField title, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleValue = null;
        androidx.databinding.ObservableField title = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read title.c
            titleValue = ((title != null) ? (String) (title.get()) : (null));
            // Registering slot 0 routes later changes of that field to onFieldChange with
            // localFieldId 0.
            updateRegistration(0, title);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    public SimpleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, titleText);
    }
}
