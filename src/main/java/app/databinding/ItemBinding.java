/*
 * Abstract base binding that passes the root, the local field count and the component to
 * ViewDataBinding in its constructor order.
 */
package app.databinding;

import android.view.View;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {

    public ItemBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
