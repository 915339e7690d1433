package app.databinding;

import android.view.View;

/**
 * Binds no variables. The flag only records that a first pass is still owed.
 */
public final class ViewBinding extends ViewBindingBase3 {

    public final View view;
    public long dirtyFlags = -1L;

    public ViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.R(bindingComponent, root, 1, null, null));
    }

    private ViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.view = (View) bindings[0];
        this.view.setTag(null);
        Y(root);
        P();
    }

    @Override
    public final void P() {
        synchronized(this) {
                // 0x1 is the only bit. p() just clears it because there is nothing to write.
                dirtyFlags = 1;
        }
        U();
    }

    @Override
    public final boolean M() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void p() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
