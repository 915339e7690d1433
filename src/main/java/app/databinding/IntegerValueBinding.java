/*
 * Abstract binding for the category top item layout that holds one TextView and two Integer
 * values. Subclasses implement the setters that fill those values and bind them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IntegerValueBinding extends ViewDataBinding {

    /** Inflates item_category_top.xml, whose generated binding is this class. */
    public static IntegerValueBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_category_top, root, attachToRoot);
    }

    public static final int NONE = 0;

    /**
     * Null is a possible value, since the field is a boxed Integer.
     */
    public Integer firstValue;

    public Integer secondValue;
    public final TextView textView;

    public IntegerValueBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        // The local field count is zero, so no observable fields are tracked and the values reach
        // the view only through the setters.
        super(bindingComponent, view, 0);
        this.textView = textView;
    }

    public abstract void setFirstValue(Integer num);

    public abstract void setSecondValue(Integer num);
}
