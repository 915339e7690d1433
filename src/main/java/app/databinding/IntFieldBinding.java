package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single int variable. Subclasses apply it to their views in setValue.
 */
public abstract class IntFieldBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;
    public int value;


    public abstract void setValue(int value);

    public IntFieldBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
