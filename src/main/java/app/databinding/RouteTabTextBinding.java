/*
 * Binds a title and a subtitle string into two text views. Each setter stores its value, sets its
 * own dirty bit (title 0x1, subtitle 0x2) and requests a rebind; invalidateAll sets 0x4.
 * executeBindings clears the bits under the lock and pushes only the text whose mask matched.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class RouteTabTextBinding extends DualTextBinding {

    public long mDirtyFlags;

    public RouteTabTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, titleView, subtitleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so a full rebind rewrites both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }
    @Override
    public final void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(312);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String titleText = this.titleText;
        String subtitleText = this.subtitleText;
        // For example, setTitleText alone leaves 0x1: 0x1 & 0x5 rewrites the title, while 0x1 &
        // 0x6 is 0 and the subtitle is left as it is.
        long subtitleDirtyFlags = dirtyFlags & 0x6L;
        if ((0x5L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (subtitleDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }
}
