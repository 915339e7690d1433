/*
 * Concrete binding over two TextViews passed to SpotListBinding, with no bound variables:
 * executeBindings only clears the pending bits and changes no view. The static table pairs two
 * view ids with binding slots 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.R;

public final class FenvadexRouteDetailBinding extends SpotListBinding {

    public static final SparseIntArray sparseIntArray;

    /**
     * Only bit 0x1 is used, and invalidateAll sets it.
     */
    public long dirtyFlags;

    static {
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.fenvadex_route_detail_time, 1);
        sparseIntArray.put(R.id.fenvadex_route_detail_name, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is read from the flags, so clearing them is all that is needed for
        // hasPendingBindings to report false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    public FenvadexRouteDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, firstTextView, secondTextView);
    }
}
