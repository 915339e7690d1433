/*
 * Binds the lower address-search screen to an AddressLowerViewModel and an
 * AddressAutocompleteViewModel, plus two included layouts: a header autocomplete binding and a
 * loading/result binding. Setters and observable callbacks only record change bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits and rereads only the affected
 * view-model values. It pushes them into the recycler view, result box, tag row, index row and
 * both included bindings. Observable fields are re-registered on each read, so their later changes
 * come back through onFieldChange, and every read or write of mDirtyFlags holds the binding's own
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerViewExtensions;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.address.lower.AddressLowerListAdapter;
import com.sysazo.local.bike.presentation.address.lower.AddressLowerListIndexCallback;
import com.sysazo.local.bike.presentation.address.lower.AddressLowerTagCallback;
import com.sysazo.local.bike.presentation.address.lower.AddressLowerViewModel;
import com.sysazo.local.bike.presentation.address.lower.AddressLowerViewModelKt;
import com.sysazo.local.bike.presentation.autocomplete.AddressAutocompleteViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.compose.FenmeTiaResultBoxView;
import com.sysazo.local.bike.presentation.fenmetia.result.compose.FenmeTiaResultBoxViewKt;

import java.util.List;

public final class AddressLowerBinding extends AddressSearchResultBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the nine binding slots: at root slot 0, the loading layout is included into
        // slot 5 and the autocomplete layout into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"common_loading_layout", "address_autocomplete"},
                new int[]{5, 6},
                new int[]{R.layout.common_loading_layout, R.layout.address_autocomplete});
        // Views that carry no binding expression get fixed slots 7 and 8 here, so mapBindings can
        // still return them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_lower_tag_list, 7);
        sViewsWithIds.put(R.id.lower_index, 8);
    }

    /**
     * Included loading/result binding; it receives the search status, the error type and the retry
     * callback in executeBindings.
     */
    public final SearchResultBinding mboundView5;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView4;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x80. Bits: 0x1
     * header, 0x2 indexed list, 0x4 selected address list, 0x8 search status, 0x10 error type,
     * 0x20 autocomplete view model, 0x40 lower view model, 0x80 full refresh.
     */
    public long mDirtyFlags = -1;

    public AddressLowerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills nine slots from view tags, sIncludes
        // and sViewsWithIds; the private constructor then picks views out of that array by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddressLowerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AddressAutocompleteBinding) bindings[6]
                , (HorizontalScrollView) bindings[7]
                , (RecyclerView) bindings[3]
                , (FenmeTiaResultBoxView) bindings[1]
        );
        // link the included bindings back to this one
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        // The tags were only needed by mapBindings to locate views, so they are cleared;
        // setRootTag then ties the root view to this binding.
        this.recyclerView.setTag(null);
        this.resultBoxView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SearchResultBinding) bindings[5];
        if (this.mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        setRootTag(root);
        // Schedules the first full bind; no view-model value reaches the views until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flags, so a pending change inside either included binding also
        // counts as pending here.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing: 0x80 alone suffices because every mask tested in
            // executeBindings contains it.
            mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views as
        // well.
        mboundView5.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header binding and slots 1–4 are the ones passed to updateRegistration in
        // executeBindings; returning true makes the library request a rebind, false drops the
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((AddressAutocompleteBinding) object, fieldId);
            case 1:
                return onChangeLowerViewModelIndexedList((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeLowerViewModelSelectedAddressList((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeLowerViewModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeLowerViewModelErrorType((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(AddressAutocompleteBinding HeaderBinding, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and triggers no rebind. Bit 0x1
        // is in no mask of executeBindings, so it only makes hasPendingBindings true, while the
        // header's own values are applied through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLowerViewModelIndexedList(androidx.databinding.ObservableField LowerViewModelIndexedList, int fieldId) {
        // Bit 0x2 makes executeBindings reread the indexed list and rebuild the index row.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLowerViewModelSelectedAddressList(androidx.databinding.ObservableField LowerViewModelSelectedAddressList, int fieldId) {
        // Bit 0x4 makes executeBindings reread the selected address list and rebuild the tag row.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLowerViewModelSearchStatus(androidx.databinding.ObservableField LowerViewModelSearchStatus, int fieldId) {
        // Bit 0x8 makes executeBindings reread the status and hand it to the result binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLowerViewModelErrorType(androidx.databinding.ObservableField LowerViewModelErrorType, int fieldId) {
        // Bit 0x10 makes executeBindings reread the error type and hand it to the result binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setAutocompleteViewModel(AddressAutocompleteViewModel autocompleteViewModel) {
        this.autocompleteViewModel = autocompleteViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Bit 0x20 is tested only by mask 0xa0, so a new autocomplete view model only re-sets the
        // header's view model.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setLowerViewModel(AddressLowerViewModel lowerViewModel) {
        this.lowerViewModel = lowerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Bit 0x40 is in every view-model mask, so a new lower view model rereads the adapter,
        // both callbacks and all four observables.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock; a change arriving while binding runs
            // sets fresh bits and a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressLowerListAdapter viewModelListAdapter = null;
        List lowerViewModelIndexedListGet = null;
        List lowerViewModelSelectedAddressListGet = null;
        SearchStatus lowerViewModelSearchStatusGet = null;
        SearchErrorType lowerViewModelErrorTypeGet = null;
        androidx.databinding.ObservableField lowerViewModelIndexedList = null;
        AddressLowerListIndexCallback viewModelIndexCallback = null;
        AddressLowerViewModel viewModel = this.lowerViewModel;
        AddressLowerTagCallback viewModelTagCallback = null;
        AddressAutocompleteViewModel autocompleteViewModel = this.autocompleteViewModel;
        androidx.databinding.ObservableField lowerViewModelSelectedAddressList = null;
        androidx.databinding.ObservableField lowerViewModelSearchStatus = null;
        androidx.databinding.ObservableField lowerViewModelErrorType = null;

        // Runs on an indexed-list change, a new view model or a full refresh. Example: after only
        // setLowerViewModel, dirtyFlags is 0x40, so this block and the 0xc4, 0xc0, 0xc8 and 0xd0
        // blocks run, while the 0xa0 header block does not.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.indexCallback
                    viewModelIndexCallback = viewModel.getIndexCallback();
                    // read viewModel.indexedList
                    lowerViewModelIndexedList = viewModel.getIndexedList();
                }
                // Re-registering slot 1 moves the listener to the current field, also when it is
                // null, so later changes to that field reach onFieldChange.
                updateRegistration(1, lowerViewModelIndexedList);


                // With no view model or no field the list stays null and is passed as null to
                // setIndex below.
                if (lowerViewModelIndexedList != null) {
                    // read viewModel.indexedList value
                    lowerViewModelIndexedListGet = (List) lowerViewModelIndexedList.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tagCallback
                    viewModelTagCallback = viewModel.getTagCallback();
                    // read viewModel.selectedAddressList
                    lowerViewModelSelectedAddressList = viewModel.getSelectedAddressList();
                }
                updateRegistration(2, lowerViewModelSelectedAddressList);


                if (lowerViewModelSelectedAddressList != null) {
                    // read viewModel.selectedAddressList value
                    lowerViewModelSelectedAddressListGet = (List) lowerViewModelSelectedAddressList.get();
                }
        }
        // The adapter is not observable, so it is reread only for a new view model or a full
        // refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listAdapter
                    viewModelListAdapter = viewModel.getListAdapter();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchStatus
                    lowerViewModelSearchStatus = viewModel.getSearchStatus();
                }
                updateRegistration(3, lowerViewModelSearchStatus);


                if (lowerViewModelSearchStatus != null) {
                    // read viewModel.searchStatus value
                    lowerViewModelSearchStatusGet = (SearchStatus) lowerViewModelSearchStatus.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorType
                    lowerViewModelErrorType = viewModel.getErrorType();
                }
                updateRegistration(4, lowerViewModelErrorType);


                if (lowerViewModelErrorType != null) {
                    // read viewModel.errorType value
                    lowerViewModelErrorTypeGet = (SearchErrorType) lowerViewModelErrorType.get();
                }
        }

        // Runs only on 0x20 or 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.headerBinding.setViewModel(autocompleteViewModel);
        }
        // The view model itself is passed both as the result box's model and as the result
        // binding's retry callback, so a null view model passes null to both.
        if ((dirtyFlags & 0xc0L) != 0) {

            RecyclerViewExtensions.setAdapterSafe(this.recyclerView, viewModelListAdapter);
            FenmeTiaResultBoxViewKt.setViewModel(this.resultBoxView, viewModel);
            this.mboundView5.setRetryCallback(viewModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView5.setSearchStatus(lowerViewModelSearchStatusGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView5.setErrorType(lowerViewModelErrorTypeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The tag row is built from the selected-address list together with the tag callback
            // read in the same 0xc4 block.
            AddressLowerViewModelKt.setAddressTagList(this.mboundView2, lowerViewModelSelectedAddressListGet, viewModelTagCallback);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The index row is built from the indexed list together with the index callback read
            // in the same 0xc2 block.
            AddressLowerViewModelKt.setIndex(this.mboundView4, lowerViewModelIndexedListGet, viewModelIndexCallback);
        }
        // Run after their inputs were set above, so the included bindings apply this pass's
        // status, error type and header view model right away.
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.headerBinding);
    }
}
