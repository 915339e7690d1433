/*
 * Binds an OpinionWebViewModel to a layout that includes a toolbar binding and a WebViewLayout.
 * Setting the view model or invalidating sets flag bits and schedules a rebind. executeBindings
 * then pushes the view model into the included toolbar and runs the toolbar's own pending
 * bindings. Pending state is the union of this binding's flags and the toolbar's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.opinion.OpinionWebViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public final class OpinionWebViewBinding2 extends OpinionWebViewBinding {

    /**
     * Three slots in total: at root index 0 the "toolbar" layout is included as binding index 1.
     */
    static public final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    static public final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 toolbar field change, 0x2 view model set, 0x4 full invalidation.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The toolbar is invalidated too, so a full refresh also reaches the values the included
        // layout binds itself.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ToolbarBinding viewModelToolbar = (ToolbarBinding) object;
                // Only field id 0 marks this binding dirty; any other field id from the toolbar is
                // ignored and false is returned.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(OpinionWebViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpinionWebViewModel viewModel = this.mViewModel;
        // Mask 0x6 means view model set or full invalidation; a toolbar change alone (0x1) skips
        // this setter but still reaches executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {

            toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings within this same pass, after its view model has
        // been updated.
        executeBindingsOn(toolbar);
    }

    public OpinionWebViewBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ToolbarBinding viewModelToolbar, WebViewLayout webViewLayout) {
        super(dataBindingComponent, root, viewModelToolbar, webViewLayout);
    }

    static {
        String[] includedLayoutProperties = new String[]{"toolbar"};
        sIncludes.setIncludes(0, includedLayoutProperties, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_layout, 2);
    }
}
