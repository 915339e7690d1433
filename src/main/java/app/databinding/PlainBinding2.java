package app.databinding;

import android.view.View;

/**
 * No variables and no child bindings. M() reports true from the moment P() sets the flag until p()
 * clears it.
 */
@SuppressWarnings("all")
public final class PlainBinding2 extends PlainBinding {

    public long mDirtyFlags;

    @Override
    public final boolean M() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void P() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        U();
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public PlainBinding2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
