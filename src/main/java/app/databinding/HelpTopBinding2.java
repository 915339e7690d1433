/*
 * Binds a help screen's view model to a RecyclerView and a toolbar include. The field named
 * listAdapter holds the ToolbarBinding include, and list holds the RecyclerView. setViewModel
 * marks bit 1 and requests a rebind. executeBindings then gives the list the view model's adapter
 * and the toolbar the view model, and on a full rebind it sets the toolbar title from a string
 * resource.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.help.HelpTopViewModel;
import com.sysazo.local.bike.presentation.help.adapter.HelpTopAdapter;

@SuppressWarnings("all")
public final class HelpTopBinding2 extends HelpTopBinding {
    /**
     * Three slots. The static block puts the toolbar include at index 2, inside the root view at
     * index 0.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    // bit 0: toolbar include, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags;

    static {
        String[] toolbarLayouts = {"toolbar"};
        sIncludes.setIncludes(0, toolbarLayouts, new int[]{2}, new int[]{R.layout.toolbar});
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (listAdapter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 2 remains. viewModelDirty's 0x6 mask also covers it, so the next pass
            // pushes the adapter, the toolbar view model and the title.
            mDirtyFlags = 4L;
        }
        listAdapter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include. Only its field id 0 sets bit 0, and every other
        // change returns false.
        if (localFieldId == 0) {
            ToolbarBinding listAdapter = (ToolbarBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listAdapter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(HelpTopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HelpTopViewModel viewModel = this.viewModel;
        long viewModelDirty = 0x6L & dirtyFlags;
        // The adapter is read only when bit 1 or bit 2 is set and a view model exists. With a null
        // view model, the list gets a null adapter and the toolbar a null view model.
        HelpTopAdapter adapter = viewModelDirty != 0L && viewModel != null ? viewModel.getAdapter() : null;
        if (viewModelDirty != 0L) {
            this.list.setAdapter(adapter);
            this.listAdapter.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Runs only on a full rebind, since the title comes from a fixed resource.
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.help_top_title, this.listAdapter);
        }
        // Runs the toolbar include's pending bindings on every pass. This is also the only effect
        // of bit 0.
        executeBindingsOn(listAdapter);
    }

    public HelpTopBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView list, ToolbarBinding listAdapter) {
        super(bindingComponent, root, list, listAdapter);
    }
}
