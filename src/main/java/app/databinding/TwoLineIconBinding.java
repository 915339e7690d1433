/*
 * Binds an icon, a title, a subtitle and a counter that is shown only for a non-zero value. Each
 * setter stores its value in the inherited field, sets one dirty bit and requests a rebind.
 * executeBindings then updates only the views whose own bit or the full-rebind bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TwoLineIconBinding extends StatusBinding {

    /**
     * Bit 0 is the icon, bit 1 the count, bit 2 the title, bit 3 the subtitle and bit 4 (0x10) a
     * full rebind. Every mask in executeBindings includes 0x10.
     */
    public long mDirtyFlags;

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
            mDirtyFlags = 1L << 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSubtitle(String value) {
        subtitle = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 3L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void setCountValue(Integer value) {
        countValue = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void setIconRes(Integer value) {
        iconRes = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 0L;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override
    public final void setTitle(String value) {
        title = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 2L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconRes = this.iconRes;

        java.lang.Integer countValue = this.countValue;

        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        boolean counterVisibleBoolean = false;

        // safeUnbox maps a null countValue to 0, so null hides the counter just as 0 does. A value
        // of 5 makes it visible.
        if ((dirtyFlags & 0x12L) != 0) {
            // The counter is shown only for a non-zero value.
            counterVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(countValue) != 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Visibility and text are updated together under the same mask, so they always reflect
            // the same count.
            app.ui.binding.ViewBindings.setVisible(this.countView, counterVisibleBoolean);
            // setDistance receives the boxed value unchanged, so it can see null.
            app.ui.binding.TextViewBindings.setDistance(this.countView, countValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // iconRes is passed boxed, so it can be null.
            app.ui.binding.ImageViewBindings.setImageResourceOrNull(this.iconView, iconRes);
        }
    }

    public TwoLineIconBinding(View root, ImageView iconView, TextView titleView, TextView subtitleView, TextView countView, androidx.databinding.DataBindingComponent bindingComponent) {
        // The four views go straight to StatusBinding. No dirty bits are set and no bind is
        // requested here.
        super(root, iconView, titleView, subtitleView, countView, bindingComponent);
    }

}
