package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.FenvadexItemRouteSpotListBinding;

/**
 * fenvadex_item_route_spot_list: a spot row of the route spot list; its passing time (slot 2) and name (slot 1)
 * are set by the route result detail itself. Bit 1 is the full refresh.
 */
public final class FenvadexItemRouteSpotListBindingImpl extends FenvadexItemRouteSpotListBinding {
    /** No view of this layout is found by id: both texts carry binding tags. */
    public static final android.util.SparseIntArray viewsWithIds = null;
    public long dirtyFlags = -1L;

    public FenvadexItemRouteSpotListBindingImpl(DataBindingComponent bindingComponent, View root, TextView secondText, TextView firstText) {
        super(bindingComponent, root, secondText, firstText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
