package app.databinding;

import android.view.View;

/**
 * Holds one string; subclasses apply it in the abstract setText.
 */
public abstract class SingleTextBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public String text;

    public abstract void setText(String text);

    public SingleTextBinding2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
