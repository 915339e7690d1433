/*
 * Binds the user location store screen. A download panel's visibility follows the view model's
 * downloading flag, and a progress bar and a percent label follow an observable int. The contained
 * binding in store receives the same view model. Observable changes and setViewModel set bits in
 * mDirtyFlags; executeBindings reads only flagged values, updates the views, passes the model on,
 * and then runs store's bindings. invalidateAll and hasPendingBindings cover store as well, so
 * store must be set before either is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.userlocaiton.store.UserLocationStoreViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

import app.ui.binding.ProgressBarTint;
import app.ui.binding.ViewBindings;

public final class UserLocationStoreBindingImpl extends UserLocationStoreBinding {

    /**
     * Six slots: root 0, bound views 1 to 3, the included layout 4 and the web view layout 5,
     * found by id.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root includes the toolbar layout into slot 4; the name, slot and layout id arrays
        // are matched by position.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_layout, 5);
    }
    // views
    public final LinearLayout mboundView1;
    public final ProgressBar mboundView2;
    public final TextView mboundView3;

    public UserLocationStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserLocationStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ToolbarBinding) bindings[4], (WebViewLayout) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        if (this.store != null) {
            setContainedBinding(this.store);
        }
        setRootTag(root);
        // Runs last because it calls store.invalidateAll, which needs the field set by the base
        // constructor.
        invalidateAll();
    }

    // Marks everything dirty, including the toolbar, and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it is part of the 0x19, 0x1c and 0x18 masks and
                // stands alone in the tint mask 0x10.
                mDirtyFlags = 0x10L;
        }
        this.store.invalidateAll();
        requestRebind();
    }

    // True while this binding or the toolbar still has pending bindings.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.store.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Sets the dirty flag of the observed field that changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: 0 progress 0x1, 1 toolbar 0x2, 2 downloading 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsDownloading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDownloading(ObservableBoolean ViewModelIsDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.store.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(UserLocationStoreViewModel viewModel) {
        // Bit 0x8 is part of the 0x19, 0x1c and 0x18 masks, so a new model makes progress and
        // downloading be read again and is passed on to store.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    // Reads the dirty values from the view model and pushes them to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int viewModelProgressGet = 0;
        UserLocationStoreViewModel viewModel = this.viewModel;
        String viewModelProgressText = null;
        boolean viewModelIsDownloadingGet = false;
        ObservableInt viewModelProgress = null;
        ObservableBoolean viewModelIsDownloading = null;

        // 0x1d = 0x10 | 0x8 | 0x4 | 0x1, every bit that leads to reading a value.
        if ((dirtyFlags & 0x1dL) != 0L) {


            // 0x19 = refresh | model | progress. A progress of 42 gives the label "42%"; with a
            // null model or field the value stays 0 and the label reads "0%".
            if ((dirtyFlags & 0x19L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Slot 0 here matches case 0 in onFieldChange, so later progress changes set
                    // bit 0x1.
                    updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }


                    // read viewModel.progress.get() + "%"
                    viewModelProgressText = String.valueOf(viewModelProgressGet) + "%";
            }
            // 0x1c = refresh | model | downloading; with a null model or field the flag stays
            // false.
            if ((dirtyFlags & 0x1cL) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.isDownloading
                        viewModelIsDownloading = viewModel.isDownloading();
                    }
                    // Slot 2 here matches case 2 in onFieldChange, so later changes set bit 0x4.
                    updateRegistration(2, viewModelIsDownloading);


                    if (viewModelIsDownloading != null) {
                        // read viewModel.isDownloading.get()
                        viewModelIsDownloadingGet = viewModelIsDownloading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0L) {

            ViewBindings.setVisibleIfNotNull(this.mboundView1, viewModelIsDownloadingGet);
        }
        if ((dirtyFlags & 0x19L) != 0L) {

            // The bar and the label are updated from the same value in the same step, so they
            // always agree.
            this.mboundView2.setProgress(viewModelProgressGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelProgressText);
        }
        if ((dirtyFlags & 0x10L) != 0L) {

            // The tint is applied only on a full refresh, with the color resolved from the
            // resource at that time.
            ProgressBarTint.setProgressTint(this.mboundView2, androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView2, R.color.guideline_main_color));
        }
        // 0x18 = refresh | model: store gets the model only when it is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x18L) != 0L) {

            this.store.setViewModel(viewModel);
        }
        // Runs store's pending bindings after the model has been handed to it, in this same pass.
        executeBindingsOn(this.store);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isDownloading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
