/*
 * Shows or hides one icon view from a plain checked flag and watches no observable fields.
 * setChecked and invalidateAll only set bits in dirtyFlags and request a rebind, and
 * executeBindings applies checked to iconView when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.ViewBindings;

public final class CheckableImageBinding extends CheckableIconBinding {

    /**
     * 0x1 means checked changed and 0x2 means full rebind. The field starts at zero and the
     * constructor doesn't invalidate, so nothing is pending until setChecked or invalidateAll
     * runs.
     */
    public long dirtyFlags;

    public CheckableImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView iconView) {
        super(bindingComponent, root, iconView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = this.checked;

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setVisibleIfNotNull(this.iconView, checked);
        }
    }
}
