/*
 * Binds two Integer values to an icon and a text. firstValue goes to the ImageView through
 * ImageViewBindings.setImageResourceOrNull, and secondValue goes to the inherited textView through
 * TextViewBindings.setTextResource. Each setter stores its value, sets its own dirty bit and
 * requests a rebind, and executeBindings updates only the views whose bit, or the everything bit,
 * is set. No observables are registered, so onFieldChange never reports a change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;

public final class IconTextBinding extends IntegerValueBinding {

    public final ImageView icon;

    public IconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root layout, 1 is the icon and 2 is the text
        // view handed to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private IconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFirstValue(Integer firstValue) {
        this.firstValue = firstValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public final void setSecondValue(Integer secondValue) {
        this.secondValue = secondValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer secondValue = this.secondValue;
        Integer firstValue = this.firstValue;
        // Mask 0x5 is secondValue plus everything, and 0x6 is firstValue plus everything. With
        // dirtyFlags 0x2 only the icon is set, and with 0x4 (after invalidateAll) both views are.
        long propertyBindingMask_0 = 0x5L;
        long propertyBindingMask_1 = 0x6L;

        if ((dirtyFlags & propertyBindingMask_1) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.icon, firstValue);
        }
        if ((dirtyFlags & propertyBindingMask_0) != 0) {
            TextViewBindings.setTextResource(this.textView, secondValue);
        }
    }
    // 0x1: secondValue, 0x2: firstValue, 0x4: everything
    public long mDirtyFlags = -1L;
}
