/*
 * Binds a layout that wraps an OpeningPanelWebViewLayout and has no binding expressions.
 * executeBindings only clears the dirty flags, and invalidateAll marks bit 0x2 and requests a
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;

public final class WebViewBinding3 extends OpeningPanelWebViewBinding {

    /**
     * Registers the web_view id at slot 1 so that view is located without a binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public WebViewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, OpeningPanelWebViewLayout layout) {
        super(bindingComponent, root, layout);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
