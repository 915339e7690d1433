/*
 * Binds a map menu sheet to a MapMenuViewModel. Clicks on the icon go to the model's close
 * handler, the progress bar follows the model's isLoading flag, and the list gets the model's
 * adapter. Setters and the observable callback set bits in dirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the bits and refreshes only the views whose masks match. The
 * isLoading observable is registered again in local slot 0 on each pass that reads it, so its
 * changes return through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.listeners.ClickListener;
import app.ui.binding.ProgressBarTint;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;

public final class MapMenuBinding3 extends MapMenuBinding
        implements ClickListener.ClickHandler {

    public static final SparseIntArray sparseIntArray;

    // listeners
    public final ClickListener mCallback14;

    /**
     * Bits: 0x1 isLoading changed, 0x2 view model replaced, 0x4 full invalidate; the constructor's
     * -1 is overwritten by invalidateAll.
     */
    public long dirtyFlags;

    static {
        sparseIntArray = new SparseIntArray();
        // The bottom sheet is located by its id and placed in slot 4 of the bindings array, which
        // the constructor then casts to ConstraintLayout.
        sparseIntArray.put(R.id.map_menu_bottom_sheet, 4);
    }

    public MapMenuBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4, filled from the root's binding tags plus the id table above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sparseIntArray));
    }

    private MapMenuBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (ProgressBar) bindings[3],
                (ConstraintLayout) bindings[4],
                (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;

        // mapBindings has already used these tags to locate the views, so they are cleared here.
        this.icon.setTag(null);
        this.progressBar.setTag(null);
        this.list.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Callback id 1 is stored with the listener, but onClick ignores it because this binding
        // has a single click callback.
        this.mCallback14 = new ClickListener(this, 1);
        // Must run after mCallback14 is assigned, because the bind it schedules attaches that
        // listener to the icon.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the isLoading ObservableBoolean registered in executeBindings; a change
        // with fieldId 0 marks bit 0x1 and returns true so the binding rebinds.
        if (localFieldId == 0) {
            ObservableBoolean viewModelIsLoading = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        MapMenuViewModel viewModel = mViewModel;

        // With no view model set yet, clicks are dropped.
        if (viewModel != null) {
            viewModel.onClickCloseButton();
        }
    }

    @Override
    public void setViewModel(MapMenuViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        MapMenuViewModel viewModel = mViewModel;
        boolean isLoadingC = false;
        ObservableBoolean isLoading = null;
        com.xwray.groupie.GroupAdapter viewModelGetAdapter = null;

        // Any of the three bits rereads isLoading. The adapter is fetched only for bit 0x2 or 0x4,
        // so an isLoading-only change leaves it null and the list block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelGetAdapter = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.getAdapter() : null;
            if (viewModel != null) {
                isLoading = viewModel.isLoading();
            }
            // Called even when isLoading is null, which drops the previous registration in slot 0
            // when the model is cleared.
            this.updateRegistration(0, isLoading);

            if (isLoading != null) {
                isLoadingC = isLoading.get();
            }
        }
        // One-time setup on a full invalidate: the icon's click callback and a progress tint from
        // the guideline_main_color resource.
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(mCallback14);
            ProgressBar progressBar = this.progressBar;
            ProgressBarTint.setProgressTint(progressBar, androidx.databinding.ViewDataBinding.getColorFromResource(progressBar, R.color.guideline_main_color));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after isLoading flips to true only bit 0x1 is set; 0x1 & 0x7 is nonzero, so
            // the progress bar is passed true while the list stays untouched.
            ViewBindings.setVisibleIfNotNull(this.progressBar, isLoadingC);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.list.setAdapter(viewModelGetAdapter);
        }
    }
}
