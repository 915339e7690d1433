/*
 * Abstract ViewDataBinding base with no variables or views of its own; its constructor only
 * reorders arguments for ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase2 extends ViewDataBinding {
    public PlainBindingBase2(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
