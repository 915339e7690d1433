package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding holder carrying one int layout variable, position, which subclasses set through
 * setPosition.
 */
public abstract class PositionBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public int position;

    public abstract void setPosition(int position);

    public PositionBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
