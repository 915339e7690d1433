/*
 * Abstract binding for a list item with one label. It carries a text value and an int value that
 * subclasses set and the getters return, and inflate creates it from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextValueBindingBase extends androidx.databinding.ViewDataBinding {

    /** Inflates item_city_all_select_list.xml, whose generated binding is this class. */
    public static TextValueBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate creates the binding for this layout, and its generic return type
        // lets the result be returned as this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_city_all_select_list, root, attachToRoot);
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public final TextView label;
    public String mTextValue;
    public int mIntValue;

    public TextValueBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView label
    ) {
        super(bindingComponent, root, 0);
        this.label = label;
    }

    public abstract void setTextValue(String textValue);

    public String getTextValue() {
        return mTextValue;
    }

    /**
     * getIntValue returns mIntValue, so an implementation must store the value there for the
     * getter to reflect it.
     */
    public abstract void setIntValue(int intValue);

    public int getIntValue() {
        return mIntValue;
    }
}
