package app.databinding;

import android.view.View;

import j5.s_2;

/**
 * No views or variables; the constructor forwards all arguments to s_2 unchanged.
 */
public abstract class NoContentBinding extends s_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public NoContentBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }
}
