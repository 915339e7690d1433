/*
 * Binds one image view in a layout with no observed fields: invalidateAll marks bit 0x2 and
 * requests a rebind, and the next executeBindings pass clears the image's click listener.
 * mDirtyFlags is read and written only under the object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickBinding extends ImageBinding {

    public long mDirtyFlags;

    public ImageClickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Mask 0x3 includes the full-rebind bit 0x2, which is the only bit this class sets.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.imageView.setOnClickListener(null);
        }
    }
}
