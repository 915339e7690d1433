/*
 * Binds a selection list screen to its view model. The screen has a list, a frame whose visibility
 * follows the loading state, and an included toolbar whose title comes from a string resource.
 * Setters and observable changes set bits in dirtyFlags and request a rebind. executeBindings
 * takes those bits, reads the adapter and search status from the view model, and updates only the
 * views whose bits are set. It registers the search status observable again on each pass, so later
 * changes to it come back through onFieldChange as local field 1.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.lanrazo.select.LanraZoSelectAdapter;
import com.sysazo.local.bike.presentation.lanrazo.select.LanraZoSelectViewModel;
import com.sysazo.local.bike.presentation.lanrazo.select.data.LanraZoSelectType;

import app.ui.binding.ViewBindings;

public final class LanraZoSelectBinding3 extends LanraZoSelectBinding {
    /**
     * Four slots; the toolbar layout included at root index 0 fills slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Bits: 0x1 means the toolbar changed, 0x2 the search status changed, 0x4 a new view model,
     * 0x8 a full refresh.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout contentFrame;

    static {
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
    }

    public LanraZoSelectBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root layout, 1 the list, 2 the content frame, 3 the toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private LanraZoSelectBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (ToolbarBinding) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.adapterHolder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanraZoSelectViewModel viewModel = this.mViewModel;
        String viewRootContextGetStringLanraZoSelectTypeEdit = null;
        LanraZoSelectAdapter viewModelAdapter = null;
        SearchStatus viewModelSearchStatusGet = null;

        // The title depends on no variable, so it is looked up only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
                    // read LanraZoSelectType.EDIT title
                    viewRootContextGetStringLanraZoSelectTypeEdit = getRoot().getContext().getString(LanraZoSelectType.EDIT.getTitleResId());
        }

                // Stays false when the block below is skipped; in that case the visibility update
                // that reads it is skipped too.
                boolean searchStatusIsLoading = false;

        // 0xe covers a search status change, a new view model or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {

                // The adapter is read only for a new model or a full refresh, so a status change
                // alone leaves the list's adapter as it is.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
                ObservableField<SearchStatus> viewModelSearchStatus = null;
                if (viewModel != null) {
                    // read viewModel.searchStatus
                    viewModelSearchStatus = viewModel.getSearchStatus();
                }
                // Registers the current observable as local field 1 in place of any earlier one;
                // with null it stops watching. It runs even for a null view model, so a previous
                // model's status stops triggering rebinds.
                updateRegistration(1, viewModelSearchStatus);
                if (viewModelSearchStatus != null) {
                    viewModelSearchStatusGet = viewModelSearchStatus.get();
                }
                // searchStatusIsLoading = viewModel.searchStatus == SearchStatus.Loading
                searchStatusIsLoading = (viewModelSearchStatusGet) == (SearchStatus.Loading);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.setVisibleIfNotNull(this.contentFrame, searchStatusIsLoading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(viewModelAdapter);
            this.adapterHolder.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Hands the title to the included toolbar binding, which applies it when its bindings
            // run just below.
            this.adapterHolder.setTitle(viewRootContextGetStringLanraZoSelectTypeEdit);
        }
        executeBindingsOn(adapterHolder);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // Resets the toolbar as well, so both bind fully on the next pass.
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
        if (adapterHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 317 routes to setViewModel; any other id returns false.
            if (317 == variableId) {
                setViewModel((LanraZoSelectViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LanraZoSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the new model; the next pass reads the adapter and search status from
            // it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner.
        adapterHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding and 1 is the search status observable registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterHolder((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchStatus((ObservableField<SearchStatus>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdapterHolder(ToolbarBinding adapterHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchStatus(ObservableField<SearchStatus> ViewModelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: when the status moves to Loading, bit 0x2 is set. 0x2 & 0xe is
                    // non-zero, so the frame visibility is recomputed, while 0x2 & 0xc is zero, so
                    // the adapter is left alone.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
