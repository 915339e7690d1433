/*
 * Binds a row with a label showing a count and a container whose visibility follows a nullable
 * Boolean. setCount and setVisible each set a dirty bit and request a rebind. executeBindings
 * writes the count and the visibility separately, each only when its bit or the initial bit is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ViewBindings;

public final class SelectableTextBinding extends SpotStatusBinding {

    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit, covered by both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setVisible(java.lang.Boolean isDisplay) {
        this.mVisible = isDisplay;
        synchronized(this) {
                // 0x2 marks the visibility as changed.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        requestRebind();
    }

    @Override
    public final void setCount(int count) {
        this.mCount = count;
        synchronized(this) {
                // 0x1 marks the count as changed.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = this.mCount;
        java.lang.Boolean visible = this.mVisible;
        // 0x6 = visible 0x2 | initial 0x4.
        long visibleDirtyFlags = dirtyFlags & 0x6L;

        // 0x5 = count 0x1 | initial 0x4; the label is not rewritten when only visibility changes.
        if ((dirtyFlags & 0x5L) != 0) {
            // The int count goes to TextView.setText(int) as it is.
            this.label.setText(count);
        }
        if (visibleDirtyFlags != 0) {
            // The nullable Boolean is passed through to the helper without unboxing.
            ViewBindings.setVisibleIfNotNull(this.container, visible);
        }
    }

    public SelectableTextBinding(View root, LinearLayout reactionOfPosting, TextView label, androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, reactionOfPosting, label, bindingComponent);
    }
}
