package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;

/**
 * Wraps a single start button. Nothing is bound, so S() returns false and p() only clears the
 * flags.
 */
public final class LanraZoStartButtonBinding extends MaterialButtonBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ex_my_spot_start_button, 1);
    }

    /**
     * Stays zero until P() sets 0x1. The constructor does not call P().
     */
    public long mDirtyFlags;

    @Override
    public final boolean M() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void P() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        U();
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public LanraZoStartButtonBinding(DataBindingComponent bindingComponent, View root, MaterialButton exLanraZoStartButton) {
        super(bindingComponent, root, exLanraZoStartButton);
    }
}
