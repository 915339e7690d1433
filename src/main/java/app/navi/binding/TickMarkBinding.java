/*
 * Concrete IconTextBinding2 with no variables and no observed fields; it only tracks whether a
 * bind is pending. invalidateAll sets a flag and requests a rebind, and executeBindings clears
 * that flag without touching any view.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource2.ViewIds;

public final class TickMarkBinding extends IconTextBinding2  {

    /**
     * Maps the tick mark view id and the time text view id to binding slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tick_mark_view, 1);
        sViewsWithIds.put(ViewIds.time_text_view, 2);
    }
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no field change calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public TickMarkBinding(View root, ImageView tickMarkView, TextView timeTextView, androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, tickMarkView, timeTextView, bindingComponent);
    }
}
