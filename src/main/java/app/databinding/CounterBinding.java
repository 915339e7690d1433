package app.databinding;

import android.view.View;

import j5.s_2;

/**
 * Adds no fields of its own. Subclasses choose the local field count.
 */
public abstract class CounterBinding extends s_2 {
    public static final int NONE = 0;

    public CounterBinding(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }
}
