/*
 * Binds a folder spot list screen to a FolderSpotListViewModel. The title shows the folder name,
 * the RecyclerView takes the view model's adapter, the content frame is shown while the search
 * status is Loading, and the close button goes back through the view model's listener. The search
 * status and folder name are observed in slots 0 and 1 and mark bits 1 and 2. A new view model
 * marks 4 and a full invalidation marks 8, and executeBindings applies each value only when one of
 * its bits is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.data.SearchStatus;

import app.callback.ClickListener;
import app.lanrazo.folder.FolderSpotListViewModel;
import app.lanrazo.folder.SpotSelectionListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.mapui.FenvaDexAdapter;
import app.ui.binding.ViewBindings;

public final class SearchResultListBinding extends PeltaRiaBinding2 implements ClickListener.ClickHandler {
    public long mDirtyFlags;
    public final ClickListener mCallback1;

    public SearchResultListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SearchResultListBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (ImageButton) objArr[1], (TextView) objArr[2], (RecyclerView) objArr[3], (FrameLayout) objArr[4]);
        // -1 sets every bit until invalidateAll replaces it with 8.
        this.mDirtyFlags = -1;
        this.closeButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.resultList.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // onClick ignores the callback index, so this single callback with index 1 is the only
        // click path.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    // Reports whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    // Records which observed field changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search status (bit 1) and slot 1 is the folder name (bit 2). Only fieldId
        // 0 marks a bit and requests a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField folderName = (ObservableField) object;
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
    public final void onClick(View v, int index) {
        // The back action needs both the view model and its listener. If either is null, the click
        // does nothing.
        FolderSpotListViewModel viewModel4 = this.viewModel;
        if (viewModel4 != null) {
            SpotSelectionListener listener = viewModel4.listener;
            if (listener != null) {
                listener.goBack();
            }
        }
    }

    @Override
    public final void setViewModel(FolderSpotListViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // A new view model marks bit 4, which is in the adapter, loading and title masks, so
            // all three are re-read on the next pass.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    // Applies the dirty bindings to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean loading = false;
        String viewModelFolderNameGET = null;
        FenvaDexAdapter viewModelAdapter;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FolderSpotListViewModel viewModel4 = this.viewModel;
        // The masks are 12 = 8|4 for the adapter, 13 = 8|4|1 for loading, 14 = 8|4|2 for the title
        // and 8 for the close listener. 15 is their union. For example, a folder name change sets
        // bit 2, so only the title is set again.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 12) != 0 && viewModel4 != null) {
                viewModelAdapter = viewModel4.adapter;
            } else {
                viewModelAdapter = null;
            }
            if ((dirtyFlags & 13) != 0) {
                ObservableField searchStatus;
                if (viewModel4 != null) {
                    searchStatus = viewModel4.searchStatus;
                } else {
                    searchStatus = null;
                }
                // Registering on each pass follows the current view model's fields, and clears the
                // slot when the view model is null.
                updateRegistration(0, searchStatus);
                SearchStatus viewModelSearchStatusGET = searchStatus != null ? (SearchStatus) searchStatus.get() : null;
                // loading starts false and becomes true only for Loading, so a null field or any
                // other status hides the content frame.
                if (viewModelSearchStatusGET == SearchStatus.Loading) {
                    loading = true;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField folderName;
                if (viewModel4 != null) {
                    folderName = viewModel4.folderName;
                } else {
                    folderName = null;
                }
                updateRegistration(1, folderName);
                if (folderName != null) {
                    // A null folder name field, or a null view model, leaves the title text null.
                    viewModelFolderNameGET = (String) folderName.get();
                }
            }
        } else {
            viewModelAdapter = null;
        }
        if ((dirtyFlags & 8) != 0) {
            this.closeButton.setOnClickListener(this.mCallback1);
        }
        if ((14 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFolderNameGET);
        }
        if ((dirtyFlags & 12) != 0) {
            // The adapter field is not observed. A different adapter on the same view model
            // appears only after setViewModel or a full invalidation.
            this.resultList.setAdapter(viewModelAdapter);
        }
        if ((13 & dirtyFlags) != 0) {
            ViewBindings.setVisibleIfNotNull(this.contentFrame, loading);
        }
    }
}
