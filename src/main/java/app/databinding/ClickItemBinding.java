/*
 * Abstract data-binding base with no view fields, for a layout that binds a click listener and an
 * int position through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickItemBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public int position;

    public abstract void setOnClickListener(
        View.OnClickListener clickListener
    );

    public abstract void setPosition(
        int position
    );

    public ClickItemBinding(
        View root,
        int localFieldCount,
        Object bindingComponent
    ) {
        // The constructor takes the component last and forwards it first, in the order
        // ViewDataBinding expects.
        super(bindingComponent, root, localFieldCount);
    }
}
