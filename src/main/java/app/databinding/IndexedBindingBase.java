/*
 * Abstract ViewDataBinding that defines DEFAULT_INDEX as 0 and lets subclasses choose the local
 * field count.
 */
package app.databinding;

import android.view.View;

public abstract class IndexedBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public IndexedBindingBase(View root, int localFieldCount, Object bindingComponent
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
