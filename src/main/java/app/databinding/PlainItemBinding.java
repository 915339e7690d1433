package app.databinding;

import android.view.View;

import j5.s_2;

/**
 * No views, variables or constants; the constructor only forwards its arguments.
 */
public abstract class PlainItemBinding extends s_2 {

    public PlainItemBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }
}
