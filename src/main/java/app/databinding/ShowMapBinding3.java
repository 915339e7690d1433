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

/**
 * Map screen with a progress bar, an overlay frame driven by the loading flag, and two included
 * layouts.
 */
public final class ShowMapBinding3 extends ShowMapBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public final FrameLayout overlayFrame;
    // Bits: 1 loading flag, 2 loading overlay include, 4 map overlay include, 8 view model, 16 initial bind
    public long mDirtyFlags = -1;

    static {
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        includes.a(0, new int[]{3, 4}, new int[]{R.layout.navigation_summary, R.layout.total_app_promote_popup}, new String[]{"navigation_summary", "total_app_promote_popup"});
        INCLUDES = includes;
    }

    public ShowMapBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.R(bindingComponent, view, 5, INCLUDES, null));
    }

    /**
     * The superclass receives the progress bar and the two includes from indices 2, 3 and 4,
     * matching indices 3 and 4 listed in INCLUDES.
     */
    private ShowMapBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root, (ProgressBar) bindings[2],
                (PlainBindingBase2) bindings[3],
                (ShowMapBinding) bindings[4]);

        progressBar.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        overlayFrame = (FrameLayout) bindings[1];
        overlayFrame.setTag(null);
        if (loadingOverlay != null) {
            loadingOverlay.q = this;
        }
        if (mapOverlay != null) {
            mapOverlay.q = this;
        }
        Y(root);
        // Replaces the initial -1 with the initial-bind bit 16 before any setter runs.
        P();
    }

    @Override
    public final boolean M() {
        // Dirty if this binding or either include has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingOverlay.M()) {
            return true;
        }
        if (mapOverlay.M()) {
            return true;
        }
        return false;
    }

    @Override
    public final void P() {
        synchronized (this) {
            // This is an assignment, not an OR. Both includes are reset too, so the whole tree
            // rebinds.
            mDirtyFlags = 16;
        }
        loadingOverlay.P();
        mapOverlay.P();
        U();
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the loading flag passed to a0 in p; ids 1 and 2 are the includes.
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
    public final void X(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.X(lifecycleOwner);
        loadingOverlay.X(lifecycleOwner);
        mapOverlay.X(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ShowMapViewModel ShowMapViewModel) {
        this.showMapViewModel = ShowMapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        U();
    }

    @Override
    public final void p() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowMapViewModel showMapViewModel = this.showMapViewModel;
        boolean showMapViewModelIsLoadingGet = false;

        // 0x19 = loading flag changed (1) | view model (8) | initial bind (16).
        if ((dirtyFlags & 0x19) != 0) {
            ObservableBoolean showMapViewModelIsLoading = null;

            if (showMapViewModel != null) {
                showMapViewModelIsLoading = showMapViewModel.isLoading();
            }
            // This runs even with a null view model, so field 0 then gets null.
            a0(0, showMapViewModelIsLoading);

            if (showMapViewModelIsLoading != null) {
                // The value stays false when the view model or its flag is null, so the overlay
                // frame is then given false.
                showMapViewModelIsLoadingGet = showMapViewModelIsLoading.c;
            }
        }
        if ((dirtyFlags & 0x10) != 0) {
            // The tint is set once, on initial bind only.
            ProgressBarTint.setProgressTint(this.progressBar, ViewDataBinding.x(this.progressBar, R.color.guideline_main_color));
        }
        if ((dirtyFlags & 0x19) != 0) {
            ViewBindings.setVisibleIfNotNull(this.overlayFrame, showMapViewModelIsLoadingGet);
        }
        // Only mapOverlay receives the view model. loadingOverlay gets none from this binding but
        // still runs its pass below.
        if ((dirtyFlags & 0x18) != 0) {
                mapOverlay.setViewModel(showMapViewModel);
        }
        // Both include passes run on every call, whatever bits were set.
        loadingOverlay.s();
        mapOverlay.s();
    }
}
