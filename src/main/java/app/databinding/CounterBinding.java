package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds no fields of its own. Subclasses choose the local field count.
 */
public abstract class CounterBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public CounterBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
