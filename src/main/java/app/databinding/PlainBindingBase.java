package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {

    /**
     * Passes its three arguments straight to ViewDataBinding and adds nothing.
     */
    public PlainBindingBase(final View view, final int n, final Object o) {
        super(o, view, n);
    }
}
