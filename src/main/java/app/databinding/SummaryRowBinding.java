/*
 * Concrete row binding that shows a title and a value in two TextViews inside a LinearLayout whose
 * visibility follows a Boolean flag. Each setter stores its value, sets one dirty bit (title 0x1,
 * subtitle 0x2, flag 0x4) and requests a rebind, and invalidateAll sets 0x8. executeBindings then
 * updates only the views whose own bit, or 0x8, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ViewBindings;

public final class SummaryRowBinding extends SummaryRowItemBinding {

    /**
     * The constructor's invalidateAll replaces this -1 with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView valueView;

    public SummaryRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 holds the LinearLayout, 1 the title TextView and 2 the
        // value TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 /* numBindings */, null, null));
    }

    // Receives the views found by mapBindings
    private SummaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assignment drops any pending setter bits. Because 0x8 is part of every mask
                // in executeBindings, all three views are still refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String subtitle = mSubtitle;
        Boolean flag = mFlag;

        // The mask 0xc is 0x4 or 0x8. For example, after only setFlag the bits are 0x4, so only
        // the visibility is updated and both texts are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setVisible(this.rootLayout, flag);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The masks 0x9 and 0xa pair the title bit and the subtitle bit with 0x8. Each text
            // view is therefore rewritten only when its own value changed or everything was
            // invalidated.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, subtitle);
        }
    }
}
