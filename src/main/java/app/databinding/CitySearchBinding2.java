/*
 * Binds the city search screen's view model to a city RecyclerView and two included layouts, a
 * toolbar and a loading layout. setViewModel, invalidateAll and onFieldChange only set bits in
 * dirtyFlags and call requestRebind. executeBindings later takes those bits and pushes only the
 * affected values into the views. The search status and error type are observable fields,
 * registered again under local ids 1 and 2 on each pass so that their later changes come back
 * through onFieldChange. Each pass ends by running the two included bindings, which keep their own
 * dirty state.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.address.Prefecture;
import com.sysazo.local.bike.presentation.spotsearchcondition.city.CitySearchAdapter;
import com.sysazo.local.bike.presentation.spotsearchcondition.city.CitySearchViewModel;

import app.ui.binding.RecyclerViewExtensions;

public final class CitySearchBinding2 extends CitySearchBinding {

    /**
     * Four binding slots: 0 is the root ConstraintLayout, 1 the city RecyclerView, and 2 and 3 the
     * toolbar and loading layouts included under the root.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    /**
     * Bit 0x1 marks a toolbar include change, 0x2 the search status, 0x4 the error type, 0x8 a new
     * view model and 0x10 a full invalidation. The field starts with every bit set, and the
     * constructor's invalidateAll then replaces that with 0x10.
     */
    public long dirtyFlags = -1L;
    public final SearchResultBinding loadingLayout;

    static {
        // Slot 0 is the parent of both includes; the arrays pair each layout name with its slot (2
        // and 3) and its layout resource.
        INCLUDES.setIncludes(0, new String[]{"toolbar", "common_loading_layout"}, new int[]{2, 3}, new int[]{R.layout.toolbar, R.layout.common_loading_layout});
    }

    public CitySearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 4 entries, one per slot, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private CitySearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[1], (ToolbarBinding) bindings[2]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.cityList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingLayout = (SearchResultBinding) bindings[3];
        // setContainedBinding makes this binding the parent of the included one; the call is
        // skipped when the slot held no binding.
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
        }
        if (this.toolbarInclude != null) {
            setContainedBinding(this.toolbarInclude);
        }
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first, then each included binding, so
        // a pending change in either child also counts as pending here.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x10 alone falls inside every mask executeBindings
            // tests (0x1e, 0x18, 0x1a, 0x1c), so this one bit forces every value to be recomputed.
            dirtyFlags = 0x10L;
        }
        this.toolbarInclude.invalidateAll();
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which watched object changed: 0 the toolbar include, 1 the search
        // status field, 2 the error type field. Any other id returns false, and nothing is
        // rebound.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarInclude((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelErrorType((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarInclude(ToolbarBinding toolbarInclude, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the change that covers the whole object, sets the bit; other field
            // ids return false and request no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSearchStatus(androidx.databinding.ObservableField viewModelSearchStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelErrorType(androidx.databinding.ObservableField viewModelErrorType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same lifecycle owner as this binding, so they bind against
        // the same lifecycle.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(CitySearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 alone falls inside all three masks, so a new view model refreshes the
            // adapter, title, retry callback and both observable fields.
            dirtyFlags |= 0x8L;
        }
        // 317 is the same variable id that setVariable matches, so property callbacks on this
        // binding see the view model change.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 317 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (317 == variableId) {
            setViewModel((CitySearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change that lands while the views
        // are being set raises fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CitySearchViewModel viewModel = this.mViewModel;
        SearchErrorType viewModelErrorTypeGet = null;
        CitySearchAdapter viewModelAdapter = null;
        String viewModelPrefectureGetName;
        SearchStatus viewModelSearchStatusGet;
        // 0x1e is the union of every bit that feeds a value. With only 0x1 set (a toolbar include
        // change), this block is skipped and only the child bindings run at the end.
        if ((dirtyFlags & 0x1eL) != 0L) {
            if ((dirtyFlags & 0x18L) != 0L) {
                Prefecture viewModelPrefecture;
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                    viewModelPrefecture = viewModel.getPrefecture();
                } else {
                    viewModelAdapter = null;
                    viewModelPrefecture = null;
                }
                // A null view model or a null prefecture leaves the name null, and the toolbar
                // title is then set to null.
                viewModelPrefectureGetName = viewModelPrefecture != null ? viewModelPrefecture.getName() : null;
            } else {
                viewModelAdapter = null;
                viewModelPrefectureGetName = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.databinding.ObservableField viewModelSearchStatus;
                if (viewModel != null) {
                    viewModelSearchStatus = viewModel.getSearchStatus();
                } else {
                    viewModelSearchStatus = null;
                }
                // Registering under local id 1 replaces any field watched before, and a null field
                // stops the watching. Later changes to the field come back as onFieldChange case 1
                // and set bit 0x2.
                updateRegistration(1, viewModelSearchStatus);
                if (viewModelSearchStatus != null) {
                    viewModelSearchStatusGet = (SearchStatus) viewModelSearchStatus.get();
                } else {
                    viewModelSearchStatusGet = null;
                }
            } else {
                viewModelSearchStatusGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.databinding.ObservableField viewModelErrorType;
                if (viewModel != null) {
                    viewModelErrorType = viewModel.getErrorType();
                } else {
                    viewModelErrorType = null;
                }
                updateRegistration(2, viewModelErrorType);
                if (viewModelErrorType != null) {
                    // When the field is null, viewModelErrorTypeGet keeps its initial null.
                    viewModelErrorTypeGet = (SearchErrorType) viewModelErrorType.get();
                }
            }
        } else {
            viewModelErrorTypeGet = null;
            viewModelSearchStatusGet = null;
            viewModelPrefectureGetName = null;
        }
        // Example: an error type change alone gives flags 0x4. That misses 0x18 and 0x1a, so only
        // setErrorType below runs, and the adapter, title and search status keep their values.
        if ((dirtyFlags & 0x18L) != 0L) {
            RecyclerViewExtensions.setAdapterSafe(this.cityList, viewModelAdapter);
            // The view model itself is given to the loading layout as its retry callback.
            this.loadingLayout.setRetryCallback(viewModel);
            this.toolbarInclude.setTitle(viewModelPrefectureGetName);
            this.toolbarInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.loadingLayout.setErrorType(viewModelErrorTypeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.loadingLayout.setSearchStatus(viewModelSearchStatusGet);
        }
        // The included bindings run last, so the title, view model, status and error just pushed
        // into them are applied in this same pass.
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.loadingLayout);
    }
}
