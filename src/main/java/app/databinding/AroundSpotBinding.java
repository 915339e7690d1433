/*
 * Binding for a layout that has two views found by id and no variables, so its only state is the
 * full-rebind bit 0x1, and a rebind just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.bike.R;

public final class AroundSpotBinding extends SpacerBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ic_around_spot_search, 1);
        sViewsWithIds.put(R.id.ic_around_spot_chevron, 2);
    }
    public long dirtyFlags;

    /**
     * The constructor does not call invalidateAll, so dirtyFlags stays 0 and hasPendingBindings
     * reports false until invalidateAll runs.
     */
    public AroundSpotBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the pending state under the same lock the
            // writers use.
            this.dirtyFlags = 0;
        }
    }

}
