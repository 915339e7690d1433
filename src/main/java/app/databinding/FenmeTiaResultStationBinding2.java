/*
 * Binds a station search result page. A view model supplies a RecyclerView adapter and two
 * ObservableFields, one for search status and one for error type. An included loading layout shows
 * the status and the error type, and uses the view model as its retry callback. Setters and
 * observable changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, reads just the view model values they cover, pushes them to the views and
 * the included binding, and then runs that binding's own pending work.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.fenmetia.result.page.station.FenmeTiaResultStationViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class FenmeTiaResultStationBinding2 extends FenmeTiaResultStationBinding {

    /**
     * Sized for three binding slots: 0 is the root layout, 1 the RecyclerView and 2 the included
     * loading layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        // The loading layout is included at index 2.
        sIncludes.setIncludes(0, new String[]{"common_loading_layout"}, new int[]{2},
                new int[]{R.layout.common_loading_layout});
    }

    /**
     * Bit 0x1 marks a search status change, 0x2 an error type change, 0x4 a new view model and 0x8
     * a full invalidation; the initial -1 is replaced by the invalidateAll call in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public final SearchResultBinding loadingBinding;

    public FenmeTiaResultStationBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the three slots from the inflated view tree, using sIncludes to create
        // the included binding for slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FenmeTiaResultStationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingBinding = (SearchResultBinding) bindings[2];
        // Mark the included binding as contained in this one.
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        // Tagging the root lets the binding be looked up again from its root view.
        setRootTag(root);
        // Invalidating here makes the first executeBindings pass push every value, even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first; the included binding is asked
        // only when none are set, since its pending work also runs inside this binding's
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind here also redraws the loading
        // layout.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for search
        // status, 1 for error type. Returning true asks the library for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchStatus((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelErrorType((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSearchStatus(ObservableField ViewModelSearchStatus, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the value held by the ObservableField changed; other ids are ignored
            // and request no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelErrorType(ObservableField ViewModelErrorType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 317 is the same variable id that setViewModel reports through notifyPropertyChanged; any
        // other id returns false, telling the caller the variable does not belong to this layout.
        if (317 == variableId) {
            setViewModel((FenmeTiaResultStationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(FenmeTiaResultStationViewModel viewModel) {
        // Bit 0x4 falls inside every mask in executeBindings, so a new view model causes the
        // adapter, status and error type all to be read again.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        FenmeTiaResultStationViewModel viewModel = this.viewModel;
        SearchStatus viewModelSearchStatusGetValue = null;
        PeltaRiaResultAdapter viewModelAdapter = null;
        ObservableField viewModelSearchStatus = null;
        SearchErrorType viewModelErrorTypeGetValue = null;
        ObservableField viewModelErrorType = null;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            // Mask 0xc covers a new view model or a full invalidation. The adapter is not
            // observable, so an observable change alone never reads it again. With a null view
            // model the adapter stays null and is cleared from the list.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                viewModelAdapter = viewModel.getAdapter();
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (viewModel != null) {
                    viewModelSearchStatus = viewModel.getSearchStatus();
                }
                // Registering slot 0 on every read points the listener at the current view model's
                // field, so swapping view models moves change tracking to the new one.
                updateRegistration(0, viewModelSearchStatus);

                if (viewModelSearchStatus != null) {
                    viewModelSearchStatusGetValue = (SearchStatus) viewModelSearchStatus.get();
                }
            }
            // Example: an error type change sets 0x2. Since 0x2 & 0xe is nonzero, the error type
            // is read again, while 0x2 & 0xd and 0x2 & 0xc are zero, so the status and adapter are
            // left as they were.
            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    viewModelErrorType = viewModel.getErrorType();
                }
                updateRegistration(1, viewModelErrorType);

                if (viewModelErrorType != null) {
                    viewModelErrorTypeGetValue = (SearchErrorType) viewModelErrorType.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.recyclerView.setAdapter(viewModelAdapter);
            // The view model itself is handed to the loading layout as its retry callback.
            this.loadingBinding.setRetryCallback(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.loadingBinding.setSearchStatus(viewModelSearchStatusGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.loadingBinding.setErrorType(viewModelErrorTypeGetValue);
        }
        // Running the included binding last lets it apply, in this same pass, the status, error
        // type and callback just handed to it.
        executeBindingsOn(loadingBinding);
    }
}
