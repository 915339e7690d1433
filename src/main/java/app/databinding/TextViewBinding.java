package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Shows mCount in textView. Nothing is observed.
 */
public final class TextViewBinding extends TextCountBinding {

    public TextViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textViewParam
) {
        super(bindingComponent, root, textViewParam
);
    }
    @Override
    public final void P() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        U();
    }

    @Override
    public final boolean M() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void d0(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        U();
    }

    @Override
    public final void p() {
        long dirtyFlags = 0;
        int count = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCount is read after the lock is released, so a d0 running meanwhile may already show
        // here. Its dirty bit still stays set for a later pass.
        count = mCount;
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setText(count);
        }
    }
    // 0x1: count, 0x2: everything
    public long mDirtyFlags;
}
