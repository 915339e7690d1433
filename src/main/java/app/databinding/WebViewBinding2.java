/*
 * Binds a web view screen whose only expressions are in the included toolbar (presenter):
 * executeBindings hands the WebViewViewModel given to setViewModel on to the toolbar. The toolbar
 * binding is watched as local field 0, and invalidation, pending checks and the lifecycle owner
 * are all forwarded to it. Each pass snapshots and clears mDirtyFlags under the lock, then runs
 * the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.webview.WebViewViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public final class WebViewBinding2 extends WebViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_layout, 2);
    }

    public WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarBinding presenter
, WebViewLayout viewModel) {
        super(bindingComponent, root, presenter
, viewModel);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 4 is the everything bit, which makes the next pass hand the view model to the
                // toolbar again.
                mDirtyFlags = 4;
        }
        presenter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (presenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        presenter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTemp((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the toolbar sets 0x1. No mask tests that bit, so its only effect is a pass
     * that runs the toolbar's bindings.
     */
    private boolean onChangeTemp(ToolbarBinding Temp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WebViewViewModel viewModel) {
        this.webViewViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewViewModel viewModel = this.webViewViewModel;
        // 0x6 means the view model changed or everything is dirty; with 0x1 alone, the toolbar
        // keeps its current view model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.presenter.setViewModel(viewModel);
        }
        executeBindingsOn(presenter);
    }
    // 0x1: toolbar, 0x2: viewModel, 0x4: everything
    public long mDirtyFlags;
}
