package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Holds a ComposeView with no bound expressions; p() only clears the pending bits.
 */
public final class ComposeItemBinding extends ComposeViewBindingBase {
    public long dirtyFlags;

    public ComposeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public final void P() {
        synchronized (this) {
            // Single pending bit. M() reports it until p() clears it.
            this.dirtyFlags = 1;
        }
        U();
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
