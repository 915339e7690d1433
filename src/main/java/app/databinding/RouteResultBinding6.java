/*
 * Binds the route result screen. It shows or hides a loading container according to the view
 * model's observable loading flag, and hands the view model's route summary adapter to the
 * recycler view. A flag change arrives through onFieldChange and marks only the visibility for
 * rebinding, while a new view model rebinds both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

import app.ui.binding.ViewBindings;

public final class RouteResultBinding6 extends RouteResultBinding5 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_space, 3);
        sViewsWithIds.put(R.id.tab_priority_space, 4);
        sViewsWithIds.put(R.id.route_summary_list, 5);
    }

    /**
     * The bits are 0x1 for a loading flag change, 0x2 for a new view model and 0x4 for a full
     * rebind. The constructor leaves this at zero, so nothing is bound until setViewModel or
     * invalidateAll runs.
     */
    public long dirtyFlags;

    public RouteResultBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout loadingContainer, RecyclerView routeSummaryList, View toolbarSpace, View tabPrioritySpace) {
        super(bindingComponent, root, loadingContainer, routeSummaryList, toolbarSpace, tabPrioritySpace);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading flag registered in executeBindings; only a whole-object
        // change (fieldId 0) marks it dirty.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(RouteResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.xwray.groupie.GroupAdapter viewModelRouteSummaryClosedListAdapter = null;
        boolean viewModelIsLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // The adapter is reread only on 0x2 or 0x4, so a loading toggle alone (0x1) leaves
                // the adapter in place.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.routeSummaryClosedListAdapter
                            viewModelRouteSummaryClosedListAdapter = viewModel.getRouteSummaryClosedListAdapter();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering the current flag in slot 0 replaces any earlier one, so the binding
                // follows the current view model's flag; a null view model unregisters it.
                updateRegistration(0, viewModelIsLoading);


                // A missing view model or flag leaves viewModelIsLoadingGet false.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setVisibleIfNotNull(this.container, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model set, the adapter passed here is null.
            this.recyclerView.setAdapter(viewModelRouteSummaryClosedListAdapter);
        }
    }
}
