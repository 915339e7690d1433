package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * No views or variables; the constructor forwards all arguments to ViewDataBinding unchanged.
 */
public abstract class NoContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public NoContentBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
