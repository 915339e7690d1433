/*
 * Shows or hides a panel's root ConstraintLayout according to the view model's visible
 * ObservableBoolean. The constructor maps two views, the root at index 0 and the container frame
 * at index 1, then marks a full rebind. setViewModel sets bit 1, and flips inside the registered
 * visible observable arrive through onFieldChange as bit 0. executeBindings reads the value again
 * for any of the three bits and passes it to ViewBindings.setVisibleIfNotNull.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel;

@SuppressWarnings("all")
public final class OpeningPanelBinding3 extends OpeningPanelBinding {
    /**
     * Maps the container id to index 1, which is the FrameLayout passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: viewModel.visible, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.opening_panel_container, 1);
    }

    public OpeningPanelBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // the views are mapped before the superclass constructor runs
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OpeningPanelBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's flags count, because the layout declares no includes.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because the 0x7 mask in executeBindings covers all three
            // bits.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.visible. Only field id 0 marks it dirty.
        if (localFieldId == 0) {
            ObservableBoolean viewModelVisible = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(OpeningPanelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OpeningPanelViewModel viewModel = this.viewModel;
        // Mask 0x7: a flip of visible (0x1), a new view model (0x2) and a full rebind (0x4) all
        // lead to one fresh read. For example, setViewModel(null) gives 0x2, clears the
        // registration and passes false.
        long visibleDirty = dirtyFlags & 0x7L;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;

        if (visibleDirty != 0L) {
            androidx.databinding.ObservableBoolean viewModelVisible;
            if (viewModel != null) {
                // read viewModel.visible
                viewModelVisible = viewModel.isVisible();
            } else {
                viewModelVisible = null;
            }
            // Points local field 0 at the current observable so that its later flips come back as
            // bit 0.
            updateRegistration(0, viewModelVisible);

            if (viewModelVisible != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = viewModelVisible.get();
            }
        }
        if (visibleDirty != 0L) {
            ViewBindings.setVisibleIfNotNull(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet);
        }
    }
}
