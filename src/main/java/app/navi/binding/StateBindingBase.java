/*
 * Abstract data-binding base whose subclasses implement refreshState; the constructor only
 * forwards its arguments to ViewDataBinding.
 */
package app.navi.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StateBindingBase extends ViewDataBinding {
    public abstract void refreshState();

    public StateBindingBase(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
