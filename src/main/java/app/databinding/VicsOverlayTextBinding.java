/*
 * Binds a layout with one text view found by id, with no bound variables or observables. The dirty
 * flag only marks a pending pass: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and no view is changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;

public final class VicsOverlayTextBinding extends SingleTextBinding5 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vics_overlay_text, 1);
    }

    /**
     * Starts at zero and the constructor does not invalidate, so hasPendingBindings reports false
     * until invalidateAll runs.
     */
    public long mDirtyFlags;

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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public VicsOverlayTextBinding(DataBindingComponent bindingComponent, View root, TextView vicsOverlayText) {
        super(bindingComponent, root, vicsOverlayText);
    }
}
