/*
 * Abstract data-binding base whose constructor reorders its root, count and component arguments
 * into ViewDataBinding's component, root, count order.
 */
package app.databinding;

import android.view.View;

public abstract class BaseItemBinding extends androidx.databinding.ViewDataBinding {

    public BaseItemBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
