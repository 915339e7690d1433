/*
 * Binds a spot list screen to a LanraZoViewModel and drives two included layouts from it. The view
 * model's search status, item list and error type are observed in slots 0, 1 and 2 and mark bits
 * 1, 2 and 4. A new view model marks 8 and a full invalidation marks 16. executeBindings reads the
 * dirty values, switches between the result and retry layouts by search status, passes the status,
 * error type and view model into the included bindings, and fills the RecyclerView. It then runs
 * the included bindings' own pending work. Two click callbacks send the retry button to
 * onClickSync and the floating button to onClickAdd.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoListTopBindingAdapterExtKt;
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoViewModel;
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel;

import java.util.List;

import app.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.FloatingActionButtonStyle;
import app.ui.binding.ViewBindings;

public final class LanraZoTopBinding extends LanraZoBinding2 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts = includedLayouts2;
        // Includes are keyed by parent slot: the root (slot 0) includes one layout into slot 7,
        // and the LinearLayout in slot 1 includes one into slot 6. The constructor reads slot 7 as
        // resultLayout and slot 6 as loadingLayout.
        includedLayouts2.setIncludes(0, new String[]{"common_loading_layout"}, new int[]{7}, new int[]{R.layout.common_loading_layout});
        includedLayouts2.setIncludes(1, new String[]{"item_my_spot_free_word"}, new int[]{6}, new int[]{R.layout.item_my_spot_free_word});
    }

    public long mDirtyFlags;
    public final LanraZoBinding loadingLayout;
    /**
     * The callback ids 1 and 2 choose the branch in onClick: 1 for the retry button and 2 for the
     * update button.
     */
    public final ClickListener mCallback11;
    public final ClickListener mCallback12;
    public final SearchResultBinding resultLayout;
    public final LinearLayout resultLayout0;
    public final LinearLayout retryLayout;
    public final Button retryUpdateButton;
    public final FloatingActionButton updateButton;

    public LanraZoTopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, null));
    }

    private LanraZoTopBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (RecyclerView) objArr[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Each included binding is registered as contained in this one, so its rebind requests are
        // routed through this parent binding.
        SearchResultBinding searchResultBinding = (SearchResultBinding) objArr[7];
        this.resultLayout = searchResultBinding;
        if (searchResultBinding != null) {
            setContainedBinding(searchResultBinding);
        }
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.resultLayout0 = linearLayout;
        linearLayout.setTag(null);
        LanraZoBinding lanraZoBinding = (LanraZoBinding) objArr[6];
        this.loadingLayout = lanraZoBinding;
        if (lanraZoBinding != null) {
            setContainedBinding(lanraZoBinding);
        }
        LinearLayout linearLayout2 = (LinearLayout) objArr[3];
        this.retryLayout = linearLayout2;
        linearLayout2.setTag(null);
        Button button = (Button) objArr[4];
        this.retryUpdateButton = button;
        button.setTag(null);
        FloatingActionButton floatingActionButton = (FloatingActionButton) objArr[5];
        this.updateButton = floatingActionButton;
        floatingActionButton.setTag(null);
        this.spotList.setTag(null);
        setRootTag(root);
        this.mCallback11 = new ClickListener(this, 1);
        this.mCallback12 = new ClickListener(this, 2);
        invalidateAll();
    }

    // Reports whether this binding or an included one still has pending bindings.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (this.resultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks every binding dirty, including the included layouts, and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so all values and listeners are
            // applied again.
            this.mDirtyFlags = 16L;
        }
        this.loadingLayout.invalidateAll();
        this.resultLayout.invalidateAll();
        requestRebind();
    }

    // Records which observed field changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search status (bit 1), slot 1 the item LiveData (bit 2) and slot 2 the
        // error type (bit 4), matching the registrations in executeBindings. Only fieldId 0
        // counts, and returning true asks for a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ObservableField errorType = (ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            LiveData lanraZoTopItemList = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        ObservableField searchStatus = (ObservableField) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
        this.resultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View v, int index) {
        // Index 1 comes from mCallback11 on the retry button and index 2 from mCallback12 on the
        // update button. Any other index, or a null view model, does nothing.
        if (index != 1) {
            if (index == 2) {
                LanraZoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickAdd();
                }
            }
        } else {
            LanraZoViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClickSync();
            }
        }
    }

    @Override
    public final void setViewModel(LanraZoViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    // Applies the dirty bindings to the views and the included layouts.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        SearchErrorType viewModelErrorTypeGET = null;
        SearchStatus viewModelSearchStatusGET = null;
        boolean showResult;
        boolean showRetry;
        List viewModelLanraZoTopItemListGET;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LanraZoViewModel viewModel = this.viewModel;
        // The masks are 25 = 16|8|1 for search status, 26 = 16|8|2 for the item list, 28 = 16|8|4
        // for the error type, 24 = 16|8 for the view model itself, and 16 alone for listeners and
        // style. 31 is their union.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                ObservableField searchStatus;
                if (viewModel != null) {
                    searchStatus = viewModel.getSearchStatus();
                } else {
                    searchStatus = null;
                }
                // Registering on each pass follows the current view model's field. With a null
                // view model the slot is cleared and the status stays null.
                updateRegistration(0, searchStatus);
                if (searchStatus != null) {
                    viewModelSearchStatusGET = (SearchStatus) searchStatus.get();
                } else {
                    viewModelSearchStatusGET = null;
                }
                SearchStatus searchStatusFailed = SearchStatus.Failed;
                // Only Failed shows the retry layout. Any other status, including null, shows the
                // result layout: for example, Loading gives showResult true and showRetry false.
                showRetry = viewModelSearchStatusGET == searchStatusFailed;
                showResult = viewModelSearchStatusGET != searchStatusFailed;
            } else {
                viewModelSearchStatusGET = null;
                showResult = false;
                showRetry = false;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<List<LanraZoViewItemModel>> lanraZoTopItemList;
                if (viewModel != null) {
                    lanraZoTopItemList = viewModel.getLanraZoTopItemList();
                } else {
                    lanraZoTopItemList = null;
                }
                // LiveData takes its own registration call. getValue can be null when no value has
                // been set, and that null is passed on to the list helper as it is.
                updateLiveDataRegistration(1, lanraZoTopItemList);
                if (lanraZoTopItemList != null) {
                    viewModelLanraZoTopItemListGET = lanraZoTopItemList.getValue();
                } else {
                    viewModelLanraZoTopItemListGET = null;
                }
            } else {
                viewModelLanraZoTopItemListGET = null;
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField errorType;
                if (viewModel != null) {
                    errorType = viewModel.getErrorType();
                } else {
                    errorType = null;
                }
                updateRegistration(2, errorType);
                if (errorType != null) {
                    viewModelErrorTypeGET = (SearchErrorType) errorType.get();
                }
            }
        } else {
            viewModelErrorTypeGET = null;
            viewModelLanraZoTopItemListGET = null;
            showResult = false;
            showRetry = false;
        }
        // Visibility changes only with the status bits, so when only the error type changes, both
        // layouts keep their current state.
        if ((dirtyFlags & 25) != 0) {
            this.resultLayout.setSearchStatus(viewModelSearchStatusGET);
            ViewBindings.setVisibleIfNotNull(this.resultLayout0, showResult);
            ViewBindings.setVisibleIfNotNull(this.retryLayout, showRetry);
        }
        if ((dirtyFlags & 28) != 0) {
            this.resultLayout.setErrorType(viewModelErrorTypeGET);
        }
        // The view model becomes the retry callback of the result layout and the view model of the
        // loading layout. Both are updated only on a new view model or a full invalidation.
        if ((dirtyFlags & 24) != 0) {
            this.resultLayout.setRetryCallback(viewModel);
            this.loadingLayout.setViewModel(viewModel);
        }
        if ((16 & dirtyFlags) != 0) {
            this.retryUpdateButton.setOnClickListener(this.mCallback11);
            this.updateButton.setOnClickListener(this.mCallback12);
            // Click listeners and the button style do not depend on the view model, so they are
            // set once per full invalidation. The callbacks read this.viewModel when clicked.
            FloatingActionButtonStyle.applyLowFilledStyle(this.updateButton, false, false);
        }
        if ((26 & dirtyFlags) != 0) {
            // The list helper receives both the items and the view model, on a list change, a new
            // view model or a full invalidation.
            LanraZoListTopBindingAdapterExtKt.setLanraZoTopItemList(this.spotList, viewModelLanraZoTopItemListGET, viewModel);
        }
        // The included bindings run last, after this pass has pushed their new values, so those
        // values are applied in this same pass.
        executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.resultLayout);
    }
}
