/*
 * Binds an icon-and-two-texts item from four plain variables. count goes to the image resource of
 * the first view, primaryText and indicatorValue to the text and text color of the second, and
 * secondaryText to the third. Each setter sets its own dirty bit, so executeBindings updates only
 * the views whose input changed. invalidateAll's bit 0x10 refreshes all of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;

public final class TrafficTextBinding3 extends ItemIconTextBinding {

    public TrafficTextBinding3(View root, ImageView mboundView1, TextView mboundView2, TextView mboundView3
            , androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, mboundView1, mboundView2, mboundView3, bindingComponent);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 appears in every mask tested below (0x14, 0x12, 0x11, 0x18).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIndicatorValue(int IndicatorValue) {
        this.indicatorValue = IndicatorValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing arrives here and false is always
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once per pass, so every update in this pass uses the
        // same values.
        int indicatorValue = this.indicatorValue;
        String primaryText = this.primaryText;
        int count = this.count;
        String secondaryText = this.secondaryText;

        if ((dirtyFlags & 0x14L) != 0) {
            // count is handed over as the resource value; only setCount (bit 0x4) or invalidate
            // reruns this line.
            ImageViewBindings.setImageResourceOrNull(this.mboundView1, count);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, primaryText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Color is applied apart from the text, so a change to indicatorValue (0x1) leaves the
            // text untouched, and a change to primaryText (0x2) leaves the color untouched.
            TextViewBindings.setTextColorRes(this.mboundView2, indicatorValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, secondaryText);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): indicatorValue
        flag 1 (0x2L): primaryText
        flag 2 (0x4L): count
        flag 3 (0x8L): secondaryText
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
