/*
 * Wraps a single check box with no bound variables. invalidateAll only sets bit 0x1 and requests a
 * rebind, and executeBindings just clears the flags, so a pass applies nothing to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.R;

public final class NeverShowCheckBinding extends CheckBoxItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The check box id maps to slot 1; the view itself is passed in through the constructor.
        sViewsWithIds.put(R.id.is_never_show_check_box, 1);
    }

    public NeverShowCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialCheckBox isNeverShowCheckBox) {
        super(bindingComponent, root, isNeverShowCheckBox);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
