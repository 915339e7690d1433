/*
 * Abstract binding with a single int count set by an abstract setter; the flag goes to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class IntBinding extends androidx.databinding.ViewDataBinding {
    public int count;

    public abstract void setCount(int count);

    public IntBinding(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }
}
