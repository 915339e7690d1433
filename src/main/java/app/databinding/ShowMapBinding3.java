/*
 * Binds the map screen to a ShowMapViewModel. Its loading flag shows or hides the overlay frame,
 * the same model is handed to the included map overlay, and the progress bar is tinted once. The
 * loading flag is an ObservableBoolean re-registered on each rebind that reads it, and both
 * included bindings report through onFieldChange, so three local slots feed dirty bits.
 * executeBindings reads and clears those bits under the lock, applies the steps whose masks match,
 * then flushes both included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

import app.ui.binding.ProgressBarTint;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ShowMapBinding3 extends ShowMapBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public final FrameLayout overlayFrame;
    // Bits: 1 loading flag, 2 loading overlay include, 4 map overlay include, 8 view model, 16 initial bind
    public long mDirtyFlags = -1;

    static {
        // Five slots: navigation_summary in slot 3 and total_app_promote_popup in slot 4 are both
        // included inside the root in slot 0; no views are collected by id alone.
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"navigation_summary", "total_app_promote_popup"}, new int[]{3, 4}, new int[]{R.layout.navigation_summary, R.layout.total_app_promote_popup});
        INCLUDES = includes;
    }

    public ShowMapBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, null));
    }

    private ShowMapBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the progress bar (slot 2), the loading overlay binding (slot 3)
        // and the map overlay binding (slot 4); slot 1 becomes overlayFrame here.
        super(bindingComponent,
                root, (ProgressBar) bindings[2],
                (PlainBindingBase2) bindings[3],
                (ShowMapBinding) bindings[4]);

        progressBar.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        overlayFrame = (FrameLayout) bindings[1];
        overlayFrame.setTag(null);
        // Each non-null included binding gets this binding as its container.
        if (loadingOverlay != null) {
            setContainedBinding(loadingOverlay);
        }
        if (mapOverlay != null) {
            setContainedBinding(mapOverlay);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding makes the whole screen pending.
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        if (mapOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so this rebinds all views, and both
            // includes are reset as well.
            mDirtyFlags = 16;
        }
        loadingOverlay.invalidateAll();
        mapOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading flag registered in executeBindings; fields 1 and 2 are the
        // included bindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowMapViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingOverlay((PlainBindingBase2) object, fieldId);
            case 2 :
                return onChangeMapOverlay((ShowMapBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMapViewModelIsLoading(ObservableBoolean showMapViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingOverlay(PlainBindingBase2 LoadingOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bits 2 and 4 are not tested by any mask in executeBindings; they only
                    // schedule a pass that ends by flushing both included bindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapOverlay(ShowMapBinding MapOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
        mapOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ShowMapViewModel ShowMapViewModel) {
        this.mShowMapViewModel = ShowMapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 317 is accepted; it is routed to setViewModel, and any other id returns
        // false.
        if (variableId == 317) {
            setViewModel((ShowMapViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowMapViewModel showMapViewModel = this.mShowMapViewModel;
        boolean showMapViewModelIsLoadingGet = false;

        // 0x19 = 16 | 8 | 1. Example: the view model sets isLoading to true, bit 1 is marked, and
        // this block reads true, so the overlay frame is shown. With no view model the value stays
        // false.
        if ((dirtyFlags & 0x19) != 0) {
            ObservableBoolean showMapViewModelIsLoading = null;

            if (showMapViewModel != null) {
                showMapViewModelIsLoading = showMapViewModel.isLoading();
            }
            // Registering the current flag, or null, in slot 0 replaces the previous observation,
            // so a replaced view model stops triggering rebinds.
            updateRegistration(0, showMapViewModelIsLoading);

            if (showMapViewModelIsLoading != null) {
                showMapViewModelIsLoadingGet = showMapViewModelIsLoading.get();
            }
        }
        if ((dirtyFlags & 0x10) != 0) {
            // The color is resolved through the progress bar's resources and applied only on the
            // first bind.
            ProgressBarTint.setProgressTint(this.progressBar, ViewDataBinding.getColorFromResource(this.progressBar, R.color.guideline_main_color));
        }
        if ((dirtyFlags & 0x19) != 0) {
            ViewBindings.setVisibleIfNotNull(this.overlayFrame, showMapViewModelIsLoadingGet);
        }
        // 0x18 = 16 | 8: a loading change alone (0x1) does not pass the model to the map overlay
        // again.
        if ((dirtyFlags & 0x18) != 0) {
                mapOverlay.setModel(showMapViewModel);
        }
        // Included bindings are flushed in a fixed order: the loading overlay first, then the map
        // overlay.
        executeBindingsOn(loadingOverlay);
        executeBindingsOn(mapOverlay);
    }
}
