/*
 * Binds a filter screen layout to its view model. The layout holds a list, a button and an
 * included toolbar layout, which are mapped from the view tree into four slots. Setters and
 * invalidateAll record pending work as bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, applies only the parts they cover, and then
 * runs the toolbar's own pending bindings. Button clicks come back through onClick, which forwards
 * them to the view model's onClickFilter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.category.filter.CategoryResultFilterAdapter;
import com.sysazo.local.bike.presentation.category.filter.CategoryResultFilterViewModel;

import app.callback.ClickListener;

public final class CategoryResultFilterBinding2 extends CategoryResultFilterBinding implements ClickListener.ClickHandler {
    /**
     * Four view slots; the toolbar layout is included at root index 0 and fills slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Bits: 0x1 means the toolbar binding changed, 0x2 a new view model, 0x4 a full refresh from
     * invalidateAll. The constructor's invalidateAll replaces the -1 starting value.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final MaterialButton filterButton;
    @NonNull
    public final ClickListener filterClickListener;

    static {
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
    }

    public CategoryResultFilterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array: 0 is the root ConstraintLayout, 1
        // the list, 2 the button, 3 the toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private CategoryResultFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (ToolbarBinding) bindings[3]);
        // Clears the tags that mapBindings used to locate these views.
        this.recyclerView.setTag(null);
        // Links the toolbar binding to this one as its container, so the two are refreshed
        // together.
        setContainedBinding(this.adapterHolder);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.filterButton = (MaterialButton) bindings[2];
        this.filterButton.setTag(null);
        setRootTag(root);
        // Callback id 1; onClick does not read the id.
        this.filterClickListener = new ClickListener(this, 1);
        // Starts with a full refresh so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Takes the bits and clears them under the lock, so a setter running meanwhile sets fresh
        // bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryResultFilterViewModel viewModel = this.mViewModel;
        CategoryResultFilterAdapter viewModelAdapter = null;

                // 0x6 covers a new view model (0x2) or a full refresh (0x4). With a null view
                // model the adapter stays null, so the list loses its adapter.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
                // Example: after only setViewModel the flags are 0x2, so this block runs, but 0x2
                // & 0x4 is zero and the block below is skipped.
                if ((dirtyFlags & 0x6L) != 0) {
                            this.recyclerView.setAdapter(viewModelAdapter);
                            this.adapterHolder.setViewModel(viewModel);
                }
                if ((dirtyFlags & 0x4L) != 0) {
                            // Neither the title nor the click listener depends on the view model,
                            // so both are applied only on a full refresh.
                            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.category_result_filter_title, this.adapterHolder);
                            this.filterButton.setOnClickListener(this.filterClickListener);
                }
        // Lets the included toolbar apply its own pending changes, including the view model just
        // passed to it.
        executeBindingsOn(adapterHolder);
    }

    @Override
    public final void onClick(View callbackArg_0, int callbackArg_1) {
        CategoryResultFilterViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickFilter();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Resets the included toolbar as well, so both bind completely on the next pass.
        adapterHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (adapterHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 317 is the id that setViewModel also announces; any other id is refused with false.
            if (317 == variableId) {
                setViewModel((CategoryResultFilterViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CategoryResultFilterViewModel ViewModel) {
        // Only stores the model and marks bit 0x2; the views change later in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar observes with the same lifecycle.
        adapterHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterHolder((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdapterHolder(ToolbarBinding adapterHolder, int fieldId) {
        // fieldId 0 stands for any change of the included toolbar; returning true tells the
        // framework a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
