/*
 * Binds the introduction layout, which holds a nav host fragment container and has no binding
 * expressions. Its dirty-flag methods only record whether a pass is pending, and executeBindings
 * just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.sysazo.local.bike.R;

public final class IntroductionBinding extends BaseLayoutBinding  {

    /**
     * Maps the nav host container's id to slot 1 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.introduction_nav_host_fragment, 1);
    }

    /**
     * Takes the root and the container already resolved and passes them to the base class; this
     * constructor does not call invalidateAll.
     */
    public IntroductionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout bindingRoot, FragmentContainerView introductionNavHostFragment) {
        super(bindingComponent, root, bindingRoot
            , introductionNavHostFragment
            );
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // True while a dirty flag is set.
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
        // No observable is registered, so no field change ever marks this binding dirty.
        return false;
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
