/*
 * Binds the delete-history layout to a DeleteHistoryViewModel: a delete button, a RecyclerView and
 * two included layouts (toolbar and loading) follow the view model's adapter, search status, error
 * type and selected-item count. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads just the values
 * whose bits are set, re-registers the observables it read, and pushes the results to the views
 * and included bindings. A tap on the button goes through mCallback5 to onClick, which forwards to
 * the view model's onClickDelete.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.deletehistory.DeleteHistoryAdapter;
import com.sysazo.local.bike.presentation.deletehistory.DeleteHistoryViewModel;

public final class DeleteHistoryBinding2 extends DeleteHistoryBinding implements ClickListener.ClickHandler {

    /**
     * Describes the includes under root view index 0: the toolbar layout lands in bindings slot 3
     * and the loading layout in slot 4, which is where the private constructor reads them.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    static {
            String[] layouts = {"toolbar", "common_loading_layout"};
            sIncludes.setIncludes(0, layouts,
                new int[]{3,4}, new int[]{R.layout.toolbar,R.layout.common_loading_layout});
    }
    // views
    @Nullable
    public final SearchResultBinding mLoadingLayout;
    // listeners
    public final ClickListener mCallback5;

    public DeleteHistoryBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 5-entry array; the private constructor reads slot 0 as
        // the root ConstraintLayout, 1 as the RecyclerView, 2 as the button, 3 as the toolbar
        // binding and 4 as the loading binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private DeleteHistoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (RecyclerView) bindings[1]
            , (ToolbarBinding) bindings[3]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mLoadingLayout = (SearchResultBinding) bindings[4];
        // Each included binding is registered as contained only when present.
        if(this.mLoadingLayout != null) {
            setContainedBinding(this.mLoadingLayout);
        }
        if(this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        setRootTag(root);
        // Source id 1 is handed back to onClick as sourceId; onClick does not check it because
        // this layout has one callback.
        mCallback5 = new ClickListener(this, 1);
        // Starting with every value dirty makes the first executeBindings apply all bindings,
        // including the listener and toolbar title that only run under bit 0x20.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask tested in executeBindings (0x3e,
                // 0x34, 0x32, 0x38, 0x20, 0x30) contains it, so setting this one bit refreshes
                // everything.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so their own views refresh on the next pass.
        toolbar.invalidateAll();
        mLoadingLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding or either included binding still has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DeleteHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model; it is in masks 0x34, 0x32, 0x38 and 0x30, so every
            // value derived from the view model is re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so they share this owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mLoadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used for registration: 0 toolbar, 1 searchStatus, 2
        // selectedItemCount, 3 errorType. Each handler sets the matching dirty bit and returns
        // true so a rebind follows; unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelAdapterSelectedItemCount((ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeViewModelErrorType((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 is acted on here and in the three handlers below; any other field id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchStatus(androidx.databinding.ObservableField ViewModelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterSelectedItemCount(ObservableInt ViewModelAdapterSelectedItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorType(androidx.databinding.ObservableField ViewModelErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ObservableInt viewModelAdapterSelectedItemCount = null;
        int viewModelAdapterSelectedItemCountGet = 0;
        DeleteHistoryViewModel viewModel = mViewModel;
        DeleteHistoryAdapter viewModelAdapter = null;
        androidx.databinding.ObservableField viewModelErrorType = null;
        boolean viewModelAdapterSelectedItemCountGetInt2 = false;
        androidx.databinding.ObservableField viewModelSearchStatus = null;
        SearchErrorType viewModelErrorTypeGet1 = null;
        SearchStatus viewModelSearchStatusGet3 = null;

        // 0x3e is every bit except the toolbar bit 0x1, so a toolbar-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x34 is the selected-count bit 0x4 plus view-model 0x10 and invalidate 0x20. The
            // adapter read here is reused by the 0x30 block further down, and 0x30 is a subset of
            // 0x34, so that block never sees an unread adapter.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }

                    if (viewModelAdapter != null) {
                        // read viewModel.adapter.selectedItemCount
                        viewModelAdapterSelectedItemCount = viewModelAdapter.getSelectedItemCount();
                    }
                    // Re-registering slot 2 with the current counter, or null, moves the listener
                    // when the adapter or its counter object is replaced.
                    updateRegistration(2, viewModelAdapterSelectedItemCount);

                    // With no view model, adapter or counter the count stays 0 and the button is
                    // disabled; a count of 3 enables it, a count of 0 disables it.
                    if (viewModelAdapterSelectedItemCount != null) {
                        // read viewModel.adapter.selectedItemCount.get()
                        viewModelAdapterSelectedItemCountGet = viewModelAdapterSelectedItemCount.get();
                    }

                    // read viewModel.adapter.selectedItemCount.get() > 0
                    viewModelAdapterSelectedItemCountGetInt2 = viewModelAdapterSelectedItemCountGet > 0;
            }
            // 0x32 is the search-status bit 0x2 plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchStatus
                        viewModelSearchStatus = viewModel.getSearchStatus();
                    }
                    updateRegistration(1, viewModelSearchStatus);

                    if (viewModelSearchStatus != null) {
                        // read the value of viewModel.searchStatus
                        viewModelSearchStatusGet3 = (SearchStatus) viewModelSearchStatus.get();
                    }
            }
            // 0x38 is the error-type bit 0x8 plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorType
                        viewModelErrorType = viewModel.getErrorType();
                    }
                    updateRegistration(3, viewModelErrorType);

                    if (viewModelErrorType != null) {
                        // read the value of viewModel.errorType
                        viewModelErrorTypeGet1 = (SearchErrorType) viewModelErrorType.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.button.setEnabled(viewModelAdapterSelectedItemCountGetInt2);
        }
        // The click listener and toolbar title don't depend on the view model, so they are set
        // only under the invalidate bit, at construction or after a later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(mCallback5);
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.delete_history_title, this.toolbar);
        }
        // Runs on a new view model or invalidate-all; a null view model clears the list adapter
        // and passes null to both included bindings.
        if ((dirtyFlags & 0x30L) != 0) {
            this.recyclerView.setAdapter(viewModelAdapter);
            this.mLoadingLayout.setRetryCallback(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mLoadingLayout.setErrorType(viewModelErrorTypeGet1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mLoadingLayout.setSearchStatus(viewModelSearchStatusGet3);
        }
        // The included bindings run their own pending bindings now, after their inputs were set
        // above.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.mLoadingLayout);
    }
    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        DeleteHistoryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read once into a local and null-checked, so a tap while no view model
        // is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickDelete();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.searchStatus
        flag 2 (0x4L): viewModel.adapter.selectedItemCount
        flag 3 (0x8L): viewModel.errorType
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
