package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of a layout that shows one string in one TextView (for example the traffic text area
 * list's section title). The subclass sets the text and binds it.
 */
public abstract class SingleTextBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView textView;

    public String text;

    public SingleTextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setText(String text);
}
