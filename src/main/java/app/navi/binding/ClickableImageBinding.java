/*
 * Sets a stored click handler as the listener of one image view. setClickHandler stores the
 * handler, marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings
 * clears the flags under the instance lock and, when either bit was set, hands the current handler
 * to the image.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import gasprice.GasStationClickListener;

public final class ClickableImageBinding extends ClickableImageBindingBase {

    /**
     * Starts at 0, and the constructor never calls invalidateAll, so hasPendingBindings reports
     * false until a setter or invalidateAll runs.
     */
    public long mDirtyFlags;

    public ClickableImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView clickInterceptor) {
        super(bindingComponent, root, clickInterceptor);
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
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        GasStationClickListener clickHandler = this.clickHandler;

        if ((dirtyFlags & 0x3L) != 0L) {
            // A null handler clears the image's listener.
            this.clickInterceptor.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        // The cast throws ClassCastException for any listener that is not a
        // GasStationClickListener; null passes through.
        this.clickHandler = (GasStationClickListener) clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

}
