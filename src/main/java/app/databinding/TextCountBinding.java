/*
 * Abstract binding for a single TextView showing an int count. Subclasses implement setCount.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextCountBinding extends ViewDataBinding {

    public int count;
    public final TextView textView;

    public TextCountBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        // No observable local fields, so only setCount updates the view.
        super(bindingComponent, view, 0);
        this.textView = textView;
    }

    public abstract void setCount(int count);
}
