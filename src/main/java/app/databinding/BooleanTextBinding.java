/*
 * Abstract binding for a layout with one TextView and a Boolean flag, reserving no observable
 * local fields and leaving setFlag to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class BooleanTextBinding extends androidx.databinding.ViewDataBinding {

    public final TextView textView;

    public Boolean flag;

    public BooleanTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setFlag(Boolean flag);
}
