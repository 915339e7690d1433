/*
 * Binds an address search result page: a RecyclerView whose adapter comes from the view model,
 * plus an included loading layout driven by the view model's search status and error type. The
 * constructor maps three views, attaches the loading binding as a child and marks everything
 * dirty. Observable changes reach onFieldChange, setViewModel sets a bit, and executeBindings
 * reads only the parts whose bits are set before pushing values into the RecyclerView and the
 * child binding. Every pending check, invalidation and lifecycle change is passed on to the child
 * as well.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.fenmetia.result.page.address.FenmeTiaResultAddressViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

public final class FenmeTiaResultAddressBinding2 extends FenmeTiaResultAddressBinding {

    /**
     * Describes includes for a three-slot bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    // bits: 0x1 search status, 0x2 error type, 0x4 view model, 0x8 initial bind
    public long mDirtyFlags = -1;
    public final SearchResultBinding mLoadingLayout;

    static {
        String[] includeTags = {"common_loading_layout"};
        // The loading layout included under the root (index 0) is stored at bindings index 2 and
        // becomes mLoadingLayout.
        sIncludes.setIncludes(0, includeTags, new int[]{2}, new int[]{R.layout.common_loading_layout});
    }

    public FenmeTiaResultAddressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an array of three slots: 0 root
        // ConstraintLayout, 1 RecyclerView, 2 included loading binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FenmeTiaResultAddressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mLoadingLayout = (SearchResultBinding) bindings[2];
        // The slot stays null if the include was not found, so the child is only registered when
        // present.
        if (this.mLoadingLayout != null) {
            setContainedBinding(this.mLoadingLayout);
        }
        setRootTag(root);
        // Runs last so the first executeBindings sees the initial-bind bit 0x8 and fills in every
        // view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page also counts as pending while the included loading layout has its own unapplied
        // changes.
        if (mLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 (all bits set) with only 0x8, which every mask in
                // executeBindings includes, so a full rebind follows.
                mDirtyFlags = 0x8L;
        }
        mLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search status ObservableField and 1 the error type, matching the
        // updateRegistration ids in executeBindings; fieldId 0 means the observable's value as a
        // whole changed.
        switch (localFieldId) {
            case 0 : {
                androidx.databinding.ObservableField viewModelSearchStatus = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Other field ids are not handled, so the change is reported as unused.
                break;
            }
            case 1 : {
                androidx.databinding.ObservableField viewModelErrorType = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding observes LiveData against the same owner.
        mLoadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(FenmeTiaResultAddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        // The numeric id is the variable id that setVariable also accepts.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this one variable id is handled; any other id makes the method return false and
        // leaves state unchanged.
        if (317 == variableId) {
            setViewModel((FenmeTiaResultAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes arriving during the rebind set fresh bits
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FenmeTiaResultAddressViewModel viewModel = this.viewModel;
        SearchStatus viewModelSearchStatusGetValue = null;
        SearchErrorType viewModelErrorTypeGetValue = null;
        PeltaRiaResultAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is view model (0x4) or initial bind (0x8); the adapter is only fetched again
            // when the view model itself is replaced.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelAdapter = viewModel.getAdapter();
            }
            // 0xd = status 0x1 | view model 0x4 | initial 0x8. If only the error type changed
            // (0x2), 0x2 & 0xd = 0, so the status is neither read nor registered again.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField viewModelSearchStatus = null;
                if (viewModel != null) {
                    viewModelSearchStatus = viewModel.getSearchStatus();
                }
                // Moves the field-0 observer onto the current status observable; with a null
                // observable the observer is removed, and the status passed on stays null.
                updateRegistration(0, viewModelSearchStatus);

                if (viewModelSearchStatus != null) {
                    viewModelSearchStatusGetValue = (SearchStatus) viewModelSearchStatus.get();
                }
            }
            // 0xe = error type 0x2 | view model 0x4 | initial 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField viewModelErrorType = null;
                if (viewModel != null) {
                    viewModelErrorType = viewModel.getErrorType();
                }
                updateRegistration(1, viewModelErrorType);

                if (viewModelErrorType != null) {
                    viewModelErrorTypeGetValue = (SearchErrorType) viewModelErrorType.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(viewModelAdapter);
            // The view model is passed to the loading layout as its retry callback.
            this.mLoadingLayout.setRetryCallback(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mLoadingLayout.setSearchStatus(viewModelSearchStatusGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mLoadingLayout.setErrorType(viewModelErrorTypeGetValue);
        }
        // Runs the child's pending bindings now, so the loading layout reflects the new status in
        // the same pass.
        executeBindingsOn(mLoadingLayout);
    }
}
