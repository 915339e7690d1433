package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObjectBindingBase extends ViewDataBinding {

    /**
     * Passes its three arguments straight to ViewDataBinding and adds nothing.
     */
    public ObjectBindingBase(final View view, final int localFieldCount, final Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
