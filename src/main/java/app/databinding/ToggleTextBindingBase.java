/*
 * Abstract binding for the item_area_current_around_list row, built by inflate through
 * DataBindingUtil. It holds a single TextView plus a boolean flag that a subclass applies through
 * setFlag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ToggleTextBindingBase extends androidx.databinding.ViewDataBinding {

    /** Inflates item_area_current_around_list.xml, whose generated binding is this class. */
    public static ToggleTextBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_area_current_around_list, root, attachToRoot);
    }

    public static final int DEFAULT_MODE = 0;
    public final TextView textView;
    public boolean flag;

    public ToggleTextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView textView2) {
        // Reserves no observed-field slots; the text view is captured once and the field stays
        // final.
        super(bindingComponent, view, 0);
        this.textView = textView2;
    }

    public abstract void setFlag(boolean flag);
}
