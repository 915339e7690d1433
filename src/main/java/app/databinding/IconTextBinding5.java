/*
 * Binds an icon row from three plain, non-observable values. A flag sets the visibility of one
 * image, an Integer resource sets the second image and another Integer resource sets the text.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * updates only the views whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IconTextBinding5 extends IconTextBinding4 {

    /**
     * Bit 0x1 marks the second value, 0x2 the flag, 0x4 the first value and 0x8 a full
     * invalidation, which every mask in executeBindings includes.
     */
    public long mDirtyFlags = -1L;

    public final ImageView iconView;

    public IconTextBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private IconTextBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the icon passed to the base class, slot 2 the text view and slot 1 the
        // image kept in iconView; slot 0 is the root.
        super(root, (ImageView) bindings[3], (TextView) bindings[2], bindingComponent);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void setFirstValue(Integer firstValue) {
        this.firstValue = firstValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setSecondValue(Integer secondValue) {
        this.secondValue = secondValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setFlag(boolean flag) {
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer secondValue = this.secondValue;
        boolean flag_ = this.flag;
        Integer firstValue = this.firstValue;

        // Example: setFlag(true) sets 0x2. Since 0x2 & 0xa is nonzero but 0x2 & 0xc and 0x2 & 0x9
        // are zero, only the icon visibility is updated.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.icon, flag_);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            ImageViewBindings.setImageResourceOrNull(this.iconView, firstValue);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindings.setTextResource(this.textView, secondValue);
        }
    }
}
