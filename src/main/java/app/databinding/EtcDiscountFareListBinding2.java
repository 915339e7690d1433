/*
 * Drives a fare list screen from a view model: a recycler view, a progress bar and a content
 * layout, whose visibility follows the view model's search status, plus an included toolbar
 * binding. Setting the view model, or a change in its observed search status, sets bits in
 * dirtyFlags. executeBindings reads the adapter and the status, toggles the three views, and then
 * runs the toolbar binding's own pending work. Invalidation, pending checks and the lifecycle
 * owner are all forwarded to the toolbar binding, so the two behave as one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.EtcDiscountFareListAdapter;
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.EtcDiscountFareListViewModel;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class EtcDiscountFareListBinding2 extends EtcDiscountFareListBinding {

    /**
     * Declares that the root (index 0) includes one layout, the toolbar, whose binding lands in
     * slot 4 of the five mapped bindings.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    static {
        String[] layoutIds = {"toolbar"};
        sIncludes.setIncludes(0, layoutIds, new int[]{4}, new int[]{R.layout.toolbar});
    }

    /**
     * Bits: 0x1 toolbar binding change, 0x2 search status change, 0x4 view model, 0x8 full
     * invalidation.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout contentLayout;

    public EtcDiscountFareListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root ConstraintLayout, 1 the recycler view, 2 the progress bar, 3 the
        // content layout and 4 the toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private EtcDiscountFareListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[1]
                , (ToolbarBinding) bindings[4]
        );
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        ViewDataBinding includedBinding = this.toolbarBinding;
        if (includedBinding != null) {
            // Registers the toolbar as a child binding so that its changes propagate to this one.
            setContainedBinding(includedBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included toolbar has work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: slot 1 is registered on the search status
        // field in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchStatus((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchStatus(ObservableField ViewModelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable EtcDiscountFareListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EtcDiscountFareListViewModel viewModel = this.mViewModel;
        EtcDiscountFareListAdapter adapter = null;
        // 0xe covers search status, view model and full invalidation, which are the bits that can
        // change visibility.
        long flag = dirtyFlags & 0xeL;
        boolean Failed = false;
        boolean Loading = false;
        boolean FlagSearchStatusSuccess = false;
        SearchStatus viewModelSearchStatus = null;
        if (flag != 0) {

            // The adapter is reread only when the view model itself changed or everything is
            // invalid, not on a plain status change.
            long flag1 = dirtyFlags & 0xc;
            if (flag1 != 0) {
                if (viewModel != null) {
                    adapter = viewModel.getAdapter();
                }
            }
            ObservableField viewModelSearchStatus1;
            if (viewModel != null) {
                viewModelSearchStatus1 = viewModel.getSearchStatus();
            } else {
                viewModelSearchStatus1 = null;
            }
            // Re-registering on each pass moves the listener to the current view model's field; a
            // null field drops it.
            updateRegistration(1, viewModelSearchStatus1);
            if (viewModelSearchStatus1 != null) {
                viewModelSearchStatus = (SearchStatus) viewModelSearchStatus1.get();
            }
            // A null status leaves all three flags false. For example, Loading gives Loading true
            // and the other two false.
            Failed = (viewModelSearchStatus == SearchStatus.Failed);
            FlagSearchStatusSuccess = (viewModelSearchStatus == SearchStatus.Success);
            Loading = (viewModelSearchStatus == SearchStatus.Loading);
        }

        if ((dirtyFlags & 0xc) != 0) {

            recyclerView.setAdapter(adapter);
            toolbarBinding.setViewModel(viewModel);
        }
        if ((flag != 0)) {
            ViewBindings.setVisibleIfNotNull(recyclerView, FlagSearchStatusSuccess);
            ViewBindings.setVisibleIfNotNull(progressBar, Loading);
            ViewBindings.setVisibleIfNotNull(contentLayout, Failed);
        }
        // The title text comes from a fixed string resource, so it is set only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
        ToolbarBinding toolbar1 = toolbarBinding;
        ToolbarBindingAdapter.setTextFromResource(this.getRoot(), R.string.etc_discount_fare_list_title, toolbar1);
        }
        // Runs the toolbar's pending bindings now, after its view model was handed over above.
        executeBindingsOn(toolbarBinding);
    }
}
