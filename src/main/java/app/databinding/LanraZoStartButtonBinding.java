/*
 * Binds a layout holding one MaterialButton that has no bound variables or observables. Its dirty
 * flag only tracks whether a pass is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;

public final class LanraZoStartButtonBinding extends MaterialButtonBinding {

    /**
     * Maps the button's view id to binding slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ex_my_spot_start_button, 1);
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

    public LanraZoStartButtonBinding(DataBindingComponent bindingComponent, View root, MaterialButton exLanraZoStartButton) {
        super(bindingComponent, root, exLanraZoStartButton);
    }
}
