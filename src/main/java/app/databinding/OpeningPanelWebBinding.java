/*
 * Concrete binding for a layout holding an OpeningPanelWebViewLayout. It binds no expressions, so
 * executeBindings only clears the dirty bits and writes nothing to any view. The view comes in
 * through the constructor, not from mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;

public final class OpeningPanelWebBinding extends OpeningPanelWebViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }
    /**
     * This starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings
     * returns false until invalidateAll sets 0x2.
     */
    public long mDirtyFlags;

    public OpeningPanelWebBinding(DataBindingComponent bindingComponent, View root, OpeningPanelWebViewLayout webViewLayout) {
        super(bindingComponent, root, webViewLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The field is cleared under the same lock that hasPendingBindings reads it under.
            mDirtyFlags = 0;
        }
    }
}
