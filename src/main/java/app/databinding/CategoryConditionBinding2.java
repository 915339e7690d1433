/*
 * Binds the category search-condition screen: a RecyclerView plus an included toolbar mapped from
 * slot 2 of a three-slot view array. Setting the view model raises bit 0x1 and invalidateAll
 * raises bit 0x2, and each then requests a rebind. executeBindings pushes the adapter and the view
 * model into the list and toolbar for either bit, sets the toolbar title only for 0x2, and flushes
 * the toolbar last.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.spotsearchcondition.category.CategoryConditionAdapter;
import com.sysazo.local.bike.presentation.spotsearchcondition.category.CategoryConditionViewModel;

public final class CategoryConditionBinding2 extends CategoryConditionBinding  {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
        INCLUDED_LAYOUTS.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.sysazo.local.bike.R.layout.toolbar});
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any binding runs.
     */
    public long dirtyFlags = -1;

    public final ToolbarBinding toolbarBinding;
    public CategoryConditionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, null));
    }

    // The views are mapped once and shared with the super constructor.
    private CategoryConditionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.toolbarBinding = (ToolbarBinding) bindings[2];
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full invalidation drops a pending 0x1
                // bit. That loses nothing, because 0x2 alone already selects every update in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 317 is handled; any other id returns false and leaves the binding unchanged.
        if (317 == variableId) {
            setViewModel((CategoryConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryConditionViewModel ViewModel) {
        // The field is written before the bit is raised, so the pass scheduled by requestRebind
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this class calls updateRegistration, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A setter that runs during this pass
            // raises fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryConditionViewModel viewModel = this.mViewModel;
        CategoryConditionAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the adapter stays null, so the list loses its adapter and the
            // toolbar receives null.
            this.recyclerView.setAdapter(viewModelAdapter);
            this.toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.category_condition_title, this.toolbarBinding);
        }
        // Runs last so the toolbar binds the view model and title just pushed into it.
        executeBindingsOn(toolbarBinding);
    }
}
