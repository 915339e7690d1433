/*
 * Binds a category-top screen. The view model's adapter goes to the RecyclerView, and the same
 * view model goes to an included toolbar binding, whose title comes from a fixed string resource.
 * Setters and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and re-applies only the parts whose bits are set. The
 * included header's own pending work is flushed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.category.top.CategoryTopAdapter;
import com.sysazo.local.bike.presentation.category.top.CategoryTopViewModel;

public final class CategoryTopBinding2 extends CategoryTopBinding {

    /**
     * There are four binding slots. The static block records that slot 0 includes the toolbar
     * layout at slot 2, and that the header id maps to slot 3.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layouts = {"toolbar"};
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_top_header, 3);
    }

    public CategoryTopBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ToolbarBinding listHeader) {
        super(bindingComponent, root, recyclerView, listHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, so the parent is not reported idle while
        // the toolbar still has changes.
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its views are re-applied on the next
        // pass along with the parent's.
        listHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included header. Its change sets 0x1, which no mask in
            // executeBindings tests, so its only effect is the rebind that reaches
            // executeBindingsOn(listHeader).
            case 0 :
                return onChangeListHeader((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListHeader(ToolbarBinding listHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.listHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(CategoryTopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryTopViewModel viewModel = this.viewModel;
        CategoryTopAdapter viewModelGetAdapter = null;
        // Mask 0x6 means the view model changed (0x2) or a full invalidation happened (0x4). With
        // a null view model the adapter stays null, so setAdapter(null) detaches any previous
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelGetAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setAdapter(viewModelGetAdapter);
            this.listHeader.setViewModel(viewModel);
        }
        // The title is constant, so it is set only on full invalidation; after setViewModel alone
        // (0x2) this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.search_category_title, this.listHeader);
        }
        executeBindingsOn(this.listHeader);
    }

    /**
     * Bit 0x1 means the header changed, 0x2 means the view model was set, and 0x4 means full
     * invalidation.
     */
    public long mDirtyFlags;
}
