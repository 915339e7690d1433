/*
 * Binding with no variables of its own: invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings only clears the flags, so hasPendingBindings is true only between those two
 * calls.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class SpotDetailImageBinding3 extends app.databinding.ImageViewBinding {

    public long mDirtyFlags;

    /**
     * mDirtyFlags stays 0 here because invalidateAll is not called, so a new instance reports no
     * pending bindings.
     */
    public SpotDetailImageBinding3(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
