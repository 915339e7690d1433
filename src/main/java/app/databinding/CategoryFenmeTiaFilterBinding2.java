/*
 * Binds a filter screen made of a RecyclerView and an included toolbar binding. Changes are
 * recorded as bits in dirtyFlags by invalidateAll, setViewModel and onFieldChange, under a lock on
 * this binding. executeBindings takes and clears those bits, then applies only the affected parts:
 * the view model's adapter to the list, the view model to the toolbar, and the toolbar title on a
 * full rebind. Each pass ends by running the toolbar's own pending bindings, so the toolbar is
 * always updated after this binding.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.category.fenmetia.CategoryFenmeTiaFilterViewModel;

public final class CategoryFenmeTiaFilterBinding2 extends CategoryFenmeTiaFilterBinding {

    /**
     * Describes the included layouts; it is built once in the static block and shared by every
     * instance.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    // Bit 1: toolbar changed, bit 2: view model changed, bit 4: full rebind.
    public long dirtyFlags;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includedLayouts = layouts;
        // Registers the toolbar layout as an include under root index 0, with tag "toolbar" and
        // view index 2.
        layouts.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
    }

    public CategoryFenmeTiaFilterBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, ToolbarBinding toolbarBinding3) {
        super(dataBindingComponent, view, recyclerView, toolbarBinding3);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit set, or else if the included
        // toolbar has pending bindings, so toolbar changes alone still count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return includedLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which clears any earlier bits. The 6 mask in
            // executeBindings includes bit 4 (4 & 6 = 4), so a full rebind also re-applies the
            // adapter and the view model.
            dirtyFlags = 4;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed here. Only fieldId 0 marks it dirty; any other field
        // change returns false and schedules nothing.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(CategoryFenmeTiaFilterViewModel categoryFenmeTiaFilterViewModel) {
        // The field is assigned before the flag is raised, so the next executeBindings reads the
        // new view model.
        this.viewModel = categoryFenmeTiaFilterViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        com.xwray.groupie.GroupAdapter adapter;
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags inside the lock, so any change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryFenmeTiaFilterViewModel categoryFenmeTiaFilterViewModel = viewModel;
        // Masks the view-model and full-rebind bits. With flags 2, 2 & 6 = 2 and the adapter is
        // set; with flags 1, 1 & 6 = 0 and this block is skipped.
        long viewModelFlags = 6 & dirtyFlags;
        if ((dirtyFlags & 6) != 0) {
            if (categoryFenmeTiaFilterViewModel != null) {
                // A null view model leaves the adapter null, so the list is given a null adapter.
                adapter = categoryFenmeTiaFilterViewModel.getAdapter();
            } else {
                adapter = null;
            }
            if (viewModelFlags != 0) {
                recyclerView.setAdapter(adapter);
            }
            includedLayout.setViewModel(categoryFenmeTiaFilterViewModel);
        }
        if ((dirtyFlags & 4) != 0) {
            // The title comes from a fixed string resource, so it is only applied on a full
            // rebind.
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.category_free_word_filter_title, includedLayout);
        }
        // Runs the toolbar's bindings on every pass, after it has been given the view model above.
        executeBindingsOn(includedLayout);
    }
}
