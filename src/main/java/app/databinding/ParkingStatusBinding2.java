/*
 * Shows up to two parking statuses as end drawables on two TextViews, plus an icon whose
 * visibility follows a Boolean. Setters store a value, set one dirty bit and request a rebind.
 * executeBindings takes and clears the bits, then touches only the views whose bit or the
 * full-invalidation bit 0x8 is set. The constructor calls invalidateAll, so the first pass applies
 * all three.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.data.sapa.ParkingStatus;

public final class ParkingStatusBinding2 extends ParkingStatusBinding {

    /**
     * Bit 0x1 is visible, 0x2 is mPrimaryStatus, 0x4 is mSecondaryStatus and 0x8 is full
     * invalidation. The constructor's invalidateAll replaces this initial all-ones value with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final ImageView iconImage;

    public ParkingStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots and no id map: slot 0 is the root ConstraintLayout, slots 1 and 2
        // go to the superclass, and slot 3 is the icon.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ParkingStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.firstText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setPrimaryStatus(ParkingStatus primaryStatus) {
        this.mSecondaryStatus = primaryStatus;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        requestRebind();
    }

    @Override
    public void setSecondaryStatus(ParkingStatus secondaryStatus) {
        this.mPrimaryStatus = secondaryStatus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = this.mVisible;
        ParkingStatus primaryStatus = this.mPrimaryStatus;
        ParkingStatus secondaryStatus = this.mSecondaryStatus;
        // Each mask pairs one value's bit with 0x8: 0x9 is visible, 0xa is mPrimaryStatus and 0xc
        // is mSecondaryStatus. After invalidateAll (0x8), all three masks match.
        long visibleDirtyFlags = dirtyFlags & 0x9L;
        long primaryDirtyFlags = dirtyFlags & 0xaL;
        boolean secondaryStatusNotNull = true;
        int secondaryStatusGetStatusIcon = 0;
        int primaryStatusGetStatusIcon;
        boolean primaryStatusNotNull;
        // A null status yields icon 0 and a false visibility flag. For example, a null
        // mPrimaryStatus gives secondText drawable 0 and setVisibleIfNotNull(secondText, false).
        if (primaryDirtyFlags != 0) {
            primaryStatusGetStatusIcon = primaryStatus != null ? primaryStatus.getStatusIcon() : 0;
            primaryStatusNotNull = primaryStatus != null;
        } else {
            primaryStatusNotNull = false;
            primaryStatusGetStatusIcon = 0;
        }
        long secondaryDirtyFlags = dirtyFlags & 0xcL;
        if (secondaryDirtyFlags != 0) {
            secondaryStatusGetStatusIcon = secondaryStatus != null ? secondaryStatus.getStatusIcon() : 0;
            if (secondaryStatus == null) {
                secondaryStatusNotNull = false;
            }
        } else {
            secondaryStatusNotNull = false;
        }
        // mSecondaryStatus drives firstText and mPrimaryStatus drives secondText; each text gets
        // its drawable and its visibility flag together.
        if (secondaryDirtyFlags != 0) {
            TextViewBindings.setEndDrawable(this.firstText, secondaryStatusGetStatusIcon);
            ViewBindings.setVisibleIfNotNull(this.firstText, secondaryStatusNotNull);
        }
        if (visibleDirtyFlags != 0) {
            ViewBindings.setVisibleIfNotNull(this.iconImage, visible);
        }
        if (primaryDirtyFlags != 0) {
            TextViewBindings.setEndDrawable(this.secondText, primaryStatusGetStatusIcon);
            ViewBindings.setVisibleIfNotNull(this.secondText, primaryStatusNotNull);
        }
    }
}
