/*
 * Binds a compass layout whose only mapped view is the needle image and which has no variables, so
 * its whole binding state is one dirty bit. invalidateAll sets the bit and asks for a rebind, and
 * executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sysazo.local.bike.R;

public final class AutoCompassBinding extends ImageFrameBinding {

    /**
     * Static map from view id to binding index, shared by every instance; only the needle's id is
     * entered, at index 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.auto_compass_needle, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means invalidateAll ran and no executeBindings has cleared it
            // since.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so executing a rebind only marks the binding
        // clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public AutoCompassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, ImageView needleImage) {
        super(bindingComponent, root, frameLayout, needleImage);
    }
}
