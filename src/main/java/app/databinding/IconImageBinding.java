/*
 * Concrete binding that shows an icon in one ImageView, taking the resource from the integer
 * position variable. setPosition sets dirty bit 1 and invalidateAll sets bit 2. Either bit makes
 * executeBindings, which snapshots and clears the flags under the lock, pass position to
 * ImageViewBindings.setImageResourceOrNull.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.ui.binding.ImageViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IconImageBinding extends PositionBinding {

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll sets it to
     * 2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ImageView imageView;

    public IconImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, 0, bindingComponent);
        // Maps the layout into a one-slot array; slot 0 is the ImageView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final int position = this.position;
        // Mask 3 covers both bits. For example, after setPosition alone the flags are 1, and 1 & 3
        // is non-zero, so the image is set.
        if ((dirtyFlags & 3) != 0L) {
            ImageViewBindings.setImageResourceOrNull(this.imageView, Integer.valueOf(position));
        }
    }
}
