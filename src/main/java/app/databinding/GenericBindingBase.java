/*
 * Minimal abstract ViewDataBinding whose subclasses choose the local field count passed to the
 * superclass.
 */
package app.databinding;

import android.view.View;

public abstract class GenericBindingBase extends androidx.databinding.ViewDataBinding {

    public GenericBindingBase(View root, int localFieldCount, Object bindingComponent
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
