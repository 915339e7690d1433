/*
 * Abstract ViewDataBinding base that reorders its constructor arguments for the superclass and
 * leaves refresh to subclasses.
 */
package app.navi.binding;

import android.view.View;

public abstract class BindingBase extends androidx.databinding.ViewDataBinding {

    public BindingBase(View view, int localFieldCount, Object lazyVariablesObject) {
        super(lazyVariablesObject, view, localFieldCount);
    }

    public abstract void refresh();

}
