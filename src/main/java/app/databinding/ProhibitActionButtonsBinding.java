/*
 * Binds a container of two buttons to a ProhibitActionInDriveViewModel. The first button calls
 * onClickNotDriver, the second calls onClickGoToMap, and the container's visibility follows the
 * view model's diffVisibility observable. executeBindings registers that ObservableBoolean as
 * local field 0, so a later change arrives in onFieldChange, sets bit 1 and causes another pass.
 * Bit 2 is the view model and bit 4 a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.prohibit.ProhibitActionInDriveViewModel;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;

public final class ProhibitActionButtonsBinding extends ProhibitActionBinding implements ClickListener.Listener {
    public long mDirtyFlags = -1L;
    public final LinearLayout buttonContainer;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public ProhibitActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container and 1 and 2 are the buttons.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout
    private ProhibitActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        firstButton.setTag(null);
        secondButton.setTag(null);
        buttonContainer = (LinearLayout) bindings[0];
        buttonContainer.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell the two buttons apart in _internalCallbackOnClick.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 with fieldId 0, the whole-object change an ObservableBoolean reports, marks
        // the container dirty. Returning true lets the base class schedule the rebind.
        if (localFieldId == 0) {
            ObservableBoolean diffVisibility = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Any other source id is ignored, and so is a click while no view model is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ProhibitActionInDriveViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickGoToMap();
                    return;
                }
            }
        } else {
            ProhibitActionInDriveViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClickNotDriver();
            }
        }
    }

    @Override
    public final void setViewModel(ProhibitActionInDriveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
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
        ProhibitActionInDriveViewModel viewModel = this.viewModel;
        // Any of bits 1, 2 or 4 means the visibility must be read again.
        long viewModelMask = 7L & dirtyFlags;
        boolean viewModelDiffVisibilityGet = false;
        if (viewModelMask != 0L) {
            ObservableBoolean viewModelDiffVisibility;
            if (viewModel != null) {
                viewModelDiffVisibility = viewModel.getDiffVisibility();
            } else {
                viewModelDiffVisibility = null;
            }
            // Registering even a null observable removes the listener from a previous view model's
            // flag, so an old view model can no longer cause rebinds here.
            updateRegistration(0, viewModelDiffVisibility);
            if (viewModelDiffVisibility != null) {
                viewModelDiffVisibilityGet = viewModelDiffVisibility.get();
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            firstButton.setOnClickListener(mCallback1);
            secondButton.setOnClickListener(mCallback2);
        }
        if (viewModelMask != 0L) {
            // With no view model, or no observable, false is passed.
            ViewBindings.setVisibleIfNotNull(buttonContainer, viewModelDiffVisibilityGet);
        }
    }
}
