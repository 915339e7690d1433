package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single boolean variable. Subclasses apply it to their views in setEnabled.
 */
public abstract class BooleanFieldBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;
    public boolean enabled;


    public abstract void setEnabled(boolean enabled);

    public BooleanFieldBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
