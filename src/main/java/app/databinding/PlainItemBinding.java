/*
 * Base binding with no views or variables; the constructor passes the root, local field count and
 * component to ViewDataBinding in ViewDataBinding's own argument order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainItemBinding extends ViewDataBinding {

    public PlainItemBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
