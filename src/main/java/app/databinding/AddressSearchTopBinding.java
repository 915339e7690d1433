/*
 * Binds the address search top layout to two view models. The autocomplete view model goes to the
 * included search box binding. The search top view model drives the result box, the result list
 * adapter and the index strip in the tag list container. Setters and observable callbacks only OR
 * bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and pushes only the values whose bits are set. The indexed list is an observed
 * field that is re-registered on each rebind that reads it, and taps on the current tag text reach
 * onClick through currentTagListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.address.searchtop.AddressSearchTopListAdapter;
import com.sysazo.local.bike.presentation.address.searchtop.AddressSearchTopPrefectureListIndexCallback;
import com.sysazo.local.bike.presentation.address.searchtop.AddressSearchTopViewModel;
import com.sysazo.local.bike.presentation.address.searchtop.AddressSearchTopViewModelKt;
import com.sysazo.local.bike.presentation.autocomplete.AddressAutocompleteViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.compose.FenmeTiaResultBoxView;
import com.sysazo.local.bike.presentation.fenmetia.result.compose.FenmeTiaResultBoxViewKt;

import java.util.List;

import app.callback.ClickListener;
import app.ui.binding.RecyclerViewExtensions;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class AddressSearchTopBinding extends AddressSearchBinding implements ClickListener.ClickHandler {

    /**
     * Sized for eight binding slots: the view in slot 0 contains the address_autocomplete include,
     * whose binding is stored in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Lets mapBindings also collect the tag list and prefecture index views by id into slots 6 and
     * 7; this class keeps no field for either.
     */
    public static final SparseIntArray SPARSE_INCLUDES;

    public final TextView currentTagText;
    public final LinearLayout tagListContainer;
    /**
     * Built with id 1, but onClick ignores the id, so every click it delivers goes to
     * onClickCurrentTag.
     */
    public final ClickListener currentTagListener;
    // Bits: 1 indexed list, 2 autocomplete include, 4 autocomplete view model, 8 search top view model, 16 initial bind
    public long mDirtyFlags = -1;

    static {
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"address_autocomplete"}, new int[]{5}, new int[]{R.layout.address_autocomplete});
        INCLUDES = includes;
        final SparseIntArray includedLayouts = new SparseIntArray();
        includedLayouts.put(R.id.address_top_tag_list, 6);
        includedLayouts.put(R.id.prefecture_index, 7);
        SPARSE_INCLUDES = includedLayouts;
    }

    public AddressSearchTopBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills an eight-slot array by tag, include and id;
        // the private constructor then unpacks it by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, SPARSE_INCLUDES));
    }

    private AddressSearchTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the search box binding (slot 5), the result box (slot 1) and the
        // result list (slot 3); slots 2 and 4 become currentTagText and tagListContainer here.
        super(bindingComponent,
                root, (AddressAutocompleteBindingBase) bindings[5],
                (FenmeTiaResultBoxView) bindings[1],
                (RecyclerView) bindings[3]);

        // Makes this binding the container of the search box binding; it is skipped when slot 5
        // held no binding.
        if (searchBox != null) {
            setContainedBinding(searchBox);
        }

        // Clearing each tag removes the markers mapBindings used to find the views.
        resultBox.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        currentTagText = (TextView) bindings[2];
        currentTagText.setTag(null);
        tagListContainer = (LinearLayout) bindings[4];
        tagListContainer.setTag(null);
        resultList.setTag(null);
        setRootTag(root);
        currentTagListener = new ClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with only bit 16, which every mask in
        // executeBindings includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any own bit is set or if the included search box still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of ORing drops other bits, but bit 16 alone satisfies every
            // check in executeBindings. The same reset then cascades to the search box.
            mDirtyFlags = 16;
        }
        searchBox.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the indexed list registered in executeBindings, and local field 1 is
        // the autocomplete binding. Any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchTopViewModelIndexedList((ObservableField) object, fieldId);
            case 1 :
                return onChangeAutocompleteBinding((AddressAutocompleteBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchTopViewModelIndexedList(ObservableField searchTopViewModelIndexedList, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the list dirty; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutocompleteBinding(AddressAutocompleteBindingBase AutocompleteBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View view, int clickType) {
        AddressSearchTopViewModel searchTopViewModel = this.mSearchTopViewModel;
        if (searchTopViewModel != null) {
            searchTopViewModel.onClickCurrentTag();
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that the variable does not belong
        // to this layout.
        if (9 == variableId) {
            setAutocompleteViewModel((AddressAutocompleteViewModel) variable);
        } else if (317 == variableId) {
            setSearchTopViewModel((AddressSearchTopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAutocompleteViewModel(AddressAutocompleteViewModel autocompleteViewModel) {
        // Only records the model and marks bit 4; the search box receives it on the next
        // executeBindings.
        this.mAutocompleteViewModel = autocompleteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setSearchTopViewModel(AddressSearchTopViewModel searchTopViewModel) {
        // Marks bit 8, which every block that reads this view model tests.
        this.mSearchTopViewModel = searchTopViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during binding sets
        // fresh bits for another pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressAutocompleteViewModel autocompleteViewModel = this.mAutocompleteViewModel;
        List indexedListGet = null;
        AddressSearchTopViewModel searchTopViewModel = this.mSearchTopViewModel;
        AddressSearchTopListAdapter searchTopViewModelListAdapter = null;
        AddressSearchTopPrefectureListIndexCallback searchTopViewModelIndexCallback = null;

        // 0x19 = 16 | 8 | 1: this block runs on the first bind, on a new search top view model, or
        // on a change in its indexed list. For example, flags 0x1 rebuild the index strip without
        // touching the adapter.
        if ((dirtyFlags & 0x19) != 0) {
            ObservableField searchTopViewModelIndexedList = null;

            if (searchTopViewModel != null) {
                searchTopViewModelIndexCallback = searchTopViewModel.getIndexCallback();
                searchTopViewModelIndexedList = searchTopViewModel.getIndexedList();
            }
            // Registering the current field, or null, in slot 0 replaces any earlier observed
            // list, so a replaced view model no longer triggers this binding.
            updateRegistration(0, searchTopViewModelIndexedList);

            if (searchTopViewModelIndexedList != null) {
                indexedListGet = (List) searchTopViewModelIndexedList.get();
            }
            // The adapter is fetched only when bit 16 or 8 is set, which is the same condition as
            // the block that applies it below.
            if ((dirtyFlags & 0x18) != 0 && searchTopViewModel != null) {
                searchTopViewModelListAdapter = searchTopViewModel.getListAdapter();
            }
        }
        // 0x14 = 16 | 4: the first bind or a new autocomplete view model.
        if ((dirtyFlags & 0x14) != 0) {
            searchBox.setViewModel(autocompleteViewModel);
        }
        if ((dirtyFlags & 0x18) != 0) {
            FenmeTiaResultBoxViewKt.setViewModel(this.resultBox, searchTopViewModel);
            RecyclerViewExtensions.setAdapterSafe(this.resultList, searchTopViewModelListAdapter);
        }
        // The listener object never changes, so it is attached only on the first bind.
        if ((dirtyFlags & 0x10) != 0) {
            this.currentTagText.setOnClickListener(currentTagListener);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // Gets the list read from the field and the view model's index callback; both stay
            // null when no view model is set.
            AddressSearchTopViewModelKt.setIndex(this.tagListContainer, indexedListGet, searchTopViewModelIndexCallback);
        }
        // Flushes the search box's pending bindings in the same pass, so it updates together with
        // this layout.
        executeBindingsOn(searchBox);
    }
}
