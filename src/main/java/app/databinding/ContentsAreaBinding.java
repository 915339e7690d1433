/*
 * Binding for a FrameLayout container that has no bound variables. invalidateAll sets a single
 * dirty bit and requests a rebind, and executeBindings only clears that bit. hasPendingBindings
 * reports true between the two calls. Field changes are never handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.local.bike.R;

public final class ContentsAreaBinding extends FrameLayoutBindingBase {
    /**
     * Maps the contents_area view id to index 1 of the mapped views; the map is filled once in the
     * static initializer.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    // No bound variables: running the bindings only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public ContentsAreaBinding(androidx.databinding.DataBindingComponent component, View root, FrameLayout container) {
        super(component, root, container);
    }

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        viewIds.put(R.id.contents_area, 1);
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
