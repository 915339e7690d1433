/*
 * Switches a top area between a progress bar, an error layout and a RecyclerView according to the
 * view model's observable search status: Loading picks the progress bar, Failed the error layout,
 * Success the list. setViewModel and search-status changes set dirty bits. executeBindings reads
 * the status once and passes one boolean per view to ViewBindings.setVisibleIfNotNull.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindings;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.traffictext.top.AbstractTrafficTextTopAreaViewModel;

public final class RouteResultTopAreaBinding extends TrafficTextTopAreaBinding {

    // views
    @NonNull
    public final ProgressBar mProgressBar;
    @NonNull
    public final LinearLayout mErrorLayout;

    public RouteResultTopAreaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots, read below as 0 root ConstraintLayout, 1 progress bar, 2
        // error layout and 3 RecyclerView; there are no includes or id-only views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RouteResultTopAreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mProgressBar = (ProgressBar) bindings[1];
        this.mProgressBar.setTag(null);
        this.mErrorLayout = (LinearLayout) bindings[2];
        this.mErrorLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Everything starts dirty, so the first pass sets all three visibilities.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; executeBindings tests only mask 0x7, so any dirty bit
                // redoes all three visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AbstractTrafficTextTopAreaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchStatus(androidx.databinding.ObservableField ViewModelSearchStatus, int fieldId) {
        // Only fieldId 0 sets the status bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Flags are taken and cleared under the lock, so a change during the pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        boolean viewModelSearchStatusLoading = false;
        AbstractTrafficTextTopAreaViewModel viewModel = mViewModel;
        boolean viewModelSearchStatusFailed = false;
        SearchStatus viewModelSearchStatusGet = null;
        boolean viewModelSearchStatusSuccess = false;
        androidx.databinding.ObservableField viewModelSearchStatus = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchStatus
                    viewModelSearchStatus = viewModel.getSearchStatus();
                }
                // Slot 0 is re-registered with the current status field, or null when there is no
                // view model, so a replaced view model's status no longer reaches this binding.
                updateRegistration(0, viewModelSearchStatus);

                if (viewModelSearchStatus != null) {
                    // read the value of viewModel.searchStatus
                    viewModelSearchStatusGet = (SearchStatus) viewModelSearchStatus.get();
                }

                // At most one of the three booleans is true; a null status, including the
                // null-view-model case, leaves all three false.
                viewModelSearchStatusSuccess = viewModelSearchStatusGet == SearchStatus.Success;
                viewModelSearchStatusLoading = viewModelSearchStatusGet == SearchStatus.Loading;
                viewModelSearchStatusFailed = viewModelSearchStatusGet == SearchStatus.Failed;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each view gets its own flag; with status Loading only the progress bar gets true,
            // and the other two get false.
            ViewBindings.setVisibleIfNotNull(this.mProgressBar, viewModelSearchStatusLoading);
            ViewBindings.setVisibleIfNotNull(this.mErrorLayout, viewModelSearchStatusFailed);
            ViewBindings.setVisibleIfNotNull(this.recyclerView, viewModelSearchStatusSuccess);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
