package app.navi.binding;

import android.view.View;

/**
 * Observes nothing. S() always returns false, and p() only clears the flags.
 */
public final class PlaceholderBinding extends BaseBinding {
    public long dirtyFlags;

    @Override
    public final boolean M() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void P() {
        synchronized (this) {
            // 1 is the only bit. M() reports pending work until p() clears it.
            this.dirtyFlags = 1;
        }
        U();
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public PlaceholderBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
