/*
 * Holds the back icon view for the screen and binds no value to it. The dirty-flag methods keep
 * the ViewDataBinding contract, and executeBindings only clears the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * widget_left_back_button: the back button with its icon (slot 1), held for the screen. Bit 1 is the full refresh.
 */
public final class WidgetLeftBackButtonBindingImpl extends ViewDataBinding {
    public final ImageView backIcon;

    /**
     * Starts as -1, which makes hasPendingBindings true until the first pass. The constructor does
     * not call invalidateAll.
     */
    public long dirtyFlags = -1L;

    public WidgetLeftBackButtonBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backIcon) {
        super(bindingComponent, root, 0);
        this.backIcon = backIcon;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to apply, clearing under the lock is all the pass does, so
            // hasPendingBindings is false afterwards.
            dirtyFlags = 0;
        }
    }
}
