package app.databinding;

import android.view.View;

import j5.s_2;

public abstract class ObjectBindingBase extends s_2 {

    /**
     * Passes its three arguments straight to s_2 and adds nothing.
     */
    public ObjectBindingBase(final View view, final int n, final Object o) {
        super(view, n, o);
    }
}
