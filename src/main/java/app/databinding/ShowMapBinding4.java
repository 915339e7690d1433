/*
 * Concrete binding for the map screen with a progress bar, a FrameLayout toggled by the view
 * model's loading flag, and two included layouts, navigation_summary and total_app_promote_popup.
 * setViewModel marks 0x8 and requests a rebind. executeBindings then reads viewModel.isLoading(),
 * registers that ObservableBoolean as local field 0, sets the FrameLayout's visibility from it,
 * and hands the view model to the popup binding. A later flip of the flag comes back through
 * onFieldChange as field 0, sets 0x1 and triggers a pass that updates only the visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ProgressBarTint;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

public final class ShowMapBinding4 extends ShowMapBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView1;

    static {
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Includes attach to view index 0, the root ConstraintLayout. navigation_summary maps to
        // slot 3 and total_app_promote_popup to slot 4 of the five-slot bindings array.
        includedLayouts.setIncludes(0,
                new String[]{"navigation_summary", "total_app_promote_popup"},
                new int[]{3, 4},
                new int[]{R.layout.navigation_summary, R.layout.total_app_promote_popup});
    }

    public ShowMapBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, null));
    }

    private ShowMapBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[2],
                (PlainBindingBase2) bindings[3]
                , (ShowMapBinding) bindings[4]
        );
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // included bindings report their changes to this binding
        if (this.loadingOverlay != null) {
            setContainedBinding(this.loadingOverlay);
        }
        if (this.mapOverlay != null) {
            setContainedBinding(this.mapOverlay);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit. Every mask in executeBindings includes it, and
            // the tint block runs on it alone.
            mDirtyFlags = 0x10L;
        }
        loadingOverlay.invalidateAll();
        mapOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        if (mapOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the loading ObservableBoolean and fields 1 and 2 are the two included
        // bindings. Each handler sets its own bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeNavigationSummaryBinding((PlainBindingBase2) object, fieldId);
            case 2:
                return onChangeTotalAppPromoteBinding((ShowMapBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // Field id 0 is treated as a change of the whole value; other ids return false and
            // cause no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNavigationSummaryBinding(PlainBindingBase2 NavigationSummaryBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // No mask in executeBindings contains 0x2. Setting it only schedules a pass,
                    // and that pass runs executeBindingsOn for the included bindings.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTotalAppPromoteBinding(ShowMapBinding TotalAppPromoteBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // No mask in executeBindings contains 0x4 either; the change only schedules a
                    // pass.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
        mapOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ShowMapViewModel viewModel) {
        this.mShowMapViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowMapViewModel viewModel = this.mShowMapViewModel;
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelLoading = null;

        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model leaves viewModelLoading null. The registration below then drops
            // field 0, and the overlay stays hidden.
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.isLoading();
            }
            // Re-registering on each pass that reads the flag makes a new view model's
            // ObservableBoolean replace the old one as field 0, so changes to the old flag stop
            // triggering rebinds.
            updateRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The tint depends only on a color resource and on no variable, so it is applied on
            // full invalidation only.
            ProgressBarTint.setProgressTint(this.progressBar, androidx.databinding.ViewDataBinding.getColorFromResource(this.progressBar, R.color.guideline_main_color));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // For example, after only the flag flips to true, dirtyFlags is 0x1. Since 0x1 & 0x19
            // is nonzero, the FrameLayout becomes visible, while 0x1 & 0x10 and 0x1 & 0x18 are 0,
            // so the tint and model blocks are skipped.
            ViewBindings.setVisible(this.mboundView1, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Skipped on a loading-only change (0x1), because the view model reference has not
            // changed.
            this.mapOverlay.setModel(viewModel);
        }
        // The included bindings run their pending updates after receiving new values above, so
        // those values apply in this same pass.
        executeBindingsOn(loadingOverlay);
        executeBindingsOn(mapOverlay);
    }
}
