/*
 * Abstract base for a binding that holds one int count; subclasses supply how setCount marks and
 * applies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {

    public static final int DEFAULT_COUNT = 0;
    public int count;

    public CountBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCount(int count);
}
