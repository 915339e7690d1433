/*
 * Binds a traffic text screen made of a toolbar include, a RecyclerView, a progress bar, an
 * update-time layout and text, and a footer include. The TrafficTextOrdinaryViewModel supplies a
 * detail view model whose SearchStatus field decides which views are visible. It also supplies an
 * update-time field that is passed to the footer, and a separate title string goes to the toolbar.
 * Setters and observable changes set dirty bits, and executeBindings reads only the values covered
 * by those bits, writes them, and then runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailViewModel;
import com.sysazo.local.bike.presentation.traffictext.ordinary.TrafficTextOrdinaryViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class TrafficTextOrdinaryBinding extends TrafficTextBinding2 {

    /**
     * Eight slots: 0 root, 1 progress bar, 2 update-time layout, 3 update-time text, 4
     * RecyclerView, 5 toolbar include, 6 footer include and 7 the contents view found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Included layouts: toolbar at index 5, update time text at index 6.
        sIncludes.setIncludes(0, new String[]{"toolbar", "layout_update_time_text"}, new int[]{5, 6},
                new int[]{R.layout.toolbar, R.layout.layout_update_time_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contents, 7);
    }

    /**
     * Bits: 0x1 footer change, 0x2 search status, 0x4 toolbar change, 0x8 update-time text, 0x10
     * new view model, 0x20 title text and 0x40 full invalidation. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public final ProgressBar progressBar;

    public final LinearLayout updateTimeLayout;

    public final TextView updateTimeText;

    public TrafficTextOrdinaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TrafficTextOrdinaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBinding) bindings[5], (RecyclerView) bindings[4],
                (FooterLayoutBinding) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.updateTimeLayout = (LinearLayout) bindings[2];
        this.updateTimeLayout.setTag(null);
        this.updateTimeText = (TextView) bindings[3];
        this.updateTimeText.setTag(null);
        // Mark the included bindings as contained in this one.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.recyclerView.setTag(null);
        if (footerLayout != null) {
            setContainedBinding(footerLayout);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first under the lock; then each include is asked
            // in turn, since their pending work runs inside this binding's executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        // Both includes are invalidated along with this binding, so a full rebind refreshes the
        // toolbar and the footer as well.
        toolbarBinding.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot of a registration. executeBindings registers 1 for search
        // status and 3 for update-time text; 0 and 2 lead to the footer and toolbar handlers.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((FooterLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchStatus((ObservableField) object, fieldId);
            case 2 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelUpdateTimeText((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooterBinding(FooterLayoutBinding FooterBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x1 is tested by no mask in executeBindings; it only makes
                // hasPendingBindings report work until the next pass clears it. Bit 0x4 below
                // behaves the same way.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSearchStatus(ObservableField ViewModelSearchStatus, int fieldId) {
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

    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelUpdateTimeText(ObservableField ViewModelUpdateTimeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to both includes so their own observations follow the
        // same owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Bit 0x20 appears only in mask 0x60, so a new title updates the toolbar and nothing
            // else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(288);
        requestRebind();
    }

    @Override
    public final void setViewModel(TrafficTextOrdinaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in masks 0x52, 0x58 and 0x50, so a new view model causes the status and
            // update time to be read again and is itself passed on to the toolbar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String stringValueOfViewModelUpdateTimeText = null;
        TrafficTextDetailViewModel viewModelDetailViewModel = null;
        boolean viewModelSearchStatusIsSuccess = false;
        TrafficTextOrdinaryViewModel viewModel = this.viewModel;
        String text = this.text;
        boolean viewModelSearchStatusIsLoading = false;
        boolean viewModelSearchStatusIsNoData = false;
        boolean viewModelSearchStatusIsFailed = false;
        SearchStatus viewModelSearchStatusGetValue = null;
        ObservableField viewModelUpdateTimeText = null;
        ObservableField viewModelSearchStatus = null;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x5a combines 0x2, 0x8, 0x10 and 0x40, which is every bit that requires a view model
        // value to be read.
        if ((dirtyFlags & 0x5aL) != 0L) {
            // Example: a status change sets 0x2. Since 0x2 & 0x52 is nonzero, the detail view
            // model's status is read again, while 0x2 & 0x58 is zero, so the update time is not.
            if ((dirtyFlags & 0x52L) != 0L) {
                if (viewModel != null) {
                    viewModelDetailViewModel = viewModel.getDetailViewModel();
                }
                if (viewModelDetailViewModel != null) {
                    viewModelSearchStatus = viewModelDetailViewModel.getSearchStatus();
                }
                // Registering slot 1 on each read moves the listener to the status field of
                // whichever detail view model is current.
                updateRegistration(1, viewModelSearchStatus);
                if (viewModelSearchStatus != null) {
                    viewModelSearchStatusGetValue = (SearchStatus) viewModelSearchStatus.get();
                }
                // A null view model, detail view model or status leaves all four booleans false,
                // because null equals none of the enum constants.
                viewModelSearchStatusIsSuccess = viewModelSearchStatusGetValue == SearchStatus.Success;
                viewModelSearchStatusIsLoading = viewModelSearchStatusGetValue == SearchStatus.Loading;
                viewModelSearchStatusIsNoData = viewModelSearchStatusGetValue == SearchStatus.NoData;
                viewModelSearchStatusIsFailed = viewModelSearchStatusGetValue == SearchStatus.Failed;
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                if (viewModel != null) {
                    viewModelUpdateTimeText = viewModel.getUpdateTimeText();
                }
                // Slot 3 is re-registered the same way, so the footer text follows the current
                // view model's update-time field.
                updateRegistration(3, viewModelUpdateTimeText);
                if (viewModelUpdateTimeText != null) {
                    stringValueOfViewModelUpdateTimeText = (String) viewModelUpdateTimeText.get();
                }
            }
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            // Each view receives the test for a single status value, and at most one of the four
            // tests is true at a time.
            ViewBindings.setVisibleIfNotNull(this.progressBar, viewModelSearchStatusIsLoading);
            ViewBindings.setVisibleIfNotNull(this.updateTimeLayout, viewModelSearchStatusIsFailed);
            ViewBindings.setVisibleIfNotNull(this.updateTimeText, viewModelSearchStatusIsNoData);
            ViewBindings.setVisibleIfNotNull(this.recyclerView, viewModelSearchStatusIsSuccess);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // Mask 0x60 sends the title on a title change or a full invalidation.
            this.toolbarBinding.setTitle(text);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            // The update-time string goes to the footer include, not to updateTimeText in this
            // layout.
            this.footerLayout.setText(stringValueOfViewModelUpdateTimeText);
        }
        // Both includes execute last, after receiving this pass's values.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(footerLayout);
    }
}
