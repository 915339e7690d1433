/*
 * Concrete binding for ZalroLixBaseC that only tracks whether a rebind is pending. invalidateAll
 * sets dirtyFlags to 1 and requests a rebind, executeBindings clears it without touching any view,
 * and hasPendingBindings reports whether it is nonzero. Every access to dirtyFlags holds this
 * instance's lock.
 */
package app.zalrolix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.sysazo.local.bike.R;

public final class ZalroLixBindingC extends ZalroLixBaseC {
    /**
     * Filled once in the static initializer and keyed by view id.
     */
    public static final SparseIntArray turnIdMap;

    public long dirtyFlags;

    public ZalroLixBindingC(View view, ImageView imageView, TextView textView, DataBindingComponent dataBindingComponent) {
        super(view, imageView, textView, dataBindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        turnIdMap = new SparseIntArray();
        // Text maps to 1 and icon to 2 here. ZalroLixBindingB and D use the reverse.
        turnIdMap.put(R.id.hook_turn_text, 1);
        turnIdMap.put(R.id.hook_turn_icon, 2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }
}
