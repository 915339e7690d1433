/*
 * Shows or hides an opening panel's container according to the view model's observable visible
 * flag. The flag is registered during each rebind, so a change to it marks a dirty bit and the
 * next rebind re-reads it and applies it to the container. A new view model also re-reads the flag
 * from the new object.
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

public final class OpeningPanelBinding2 extends OpeningPanelBinding {

    /**
     * Bit 1 marks the visible flag, bit 2 a new view model and bit 4 a full rebind; the initial -1
     * has all of them set.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout container;

    public OpeningPanelBinding2(androidx.databinding.DataBindingComponent component, View root) {
        // Two slots are mapped; the view with the opening panel container id is placed in slot 1
        // through containerIndexes.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 2, null, containerIndexes));
    }

    private OpeningPanelBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The frame layout from slot 1 goes to the base class, while the root-level constraint
        // layout in slot 0 is kept here as the container.
        super(component, root, (FrameLayout) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean shouldVisible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OpeningPanelViewModel model = this.viewModel;
        ObservableBoolean isVisible = null;
        // 7 is any of the three bits, so a change to the flag, the view model or the whole binding
        // re-reads visibility.
        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                isVisible = model.isVisible();
            }
            // Registering under local id 0 routes later flag changes to bit 1. When there is no
            // view model, null is passed and the earlier registration is dropped.
            updateRegistration(0, isVisible);
            if (isVisible != null) {
                shouldVisible = isVisible.get();
            } else {
                // With no view model or no flag, the container is treated as not visible.
                shouldVisible = false;
            }
        } else {
            shouldVisible = false;
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindings.setVisibleIfNotNull(this.container, shouldVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is enough for a full pass, because the check uses mask 7.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the visible flag, with field id 0 marks bit 1. For example, flipping
        // the flag sets bit 1 and the next rebind applies the new value.
        if (localFieldId == 0) {
            ObservableBoolean observable = (ObservableBoolean) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(OpeningPanelViewModel viewModel) {
        // Sets bit 2 so the next rebind reads the new model's flag and registers it in place of
        // the old one.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    public static final SparseIntArray containerIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        containerIndexes = sparseIntArray;
        sparseIntArray.put(R.id.opening_panel_container, 1);
    }
}
