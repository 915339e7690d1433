/*
 * Binds a touring-note web page screen made of an included toolbar and a web view layout. The only
 * variable is the view model, which executeBindings passes to the toolbar when it changes. Every
 * pending check, invalidation and lifecycle change also goes to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.touringnote.TouringNoteWebViewViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public final class TouringNoteWebViewBinding2 extends TouringNoteWebViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        String[] includeTags = {"toolbar"};
        // The toolbar included under the root is stored at bindings index 1, and the web view
        // layout id maps to slot 2.
        sIncludes.setIncludes(0, includeTags, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_layout, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen is also pending while the toolbar has unapplied changes.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit, included in the 0x6 mask used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; a fieldId 0 change sets bit 0x1.
        if (localFieldId == 0) {
            ToolbarBinding toolbar = (ToolbarBinding) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(TouringNoteWebViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                // 0x2 marks the view model as changed.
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
        TouringNoteWebViewViewModel viewModel = this.viewModel;

        // 0x6 = view model 0x2 | initial 0x4, so the toolbar gets the view model on first bind and
        // on each replacement.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings now, in the same pass.
        executeBindingsOn(toolbarBinding);
    }

    public TouringNoteWebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarBinding toolbar, WebViewLayout webViewLayout) {
        super(bindingComponent, root, toolbar, webViewLayout);
    }
}
