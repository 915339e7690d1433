/*
 * Declares a city select list row made of one label, with text and count values applied by
 * subclasses through abstract setters, plus a static helper that inflates the row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextValueBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates item_city_select_list.xml, whose generated binding is this class. */
    public static TextValueBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_city_select_list, root, attachToRoot);
    }

    public final TextView label;

    public String text;

    public int count;

    public TextValueBinding(androidx.databinding.DataBindingComponent component, View root, TextView label) {
        // No local field ids are reserved, so nothing observable is watched.
        super(component, root, 0);
        this.label = label;
    }

    public abstract void setText(String text);

    public abstract void setCount(int count);

    public static final int DEFAULT_INDEX = 0;
}
