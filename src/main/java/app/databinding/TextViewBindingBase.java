package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_address_name: one prefecture name row, whose text is its one variable. The
 * concrete binding (TextViewBinding2) writes the text into the root TextView.
 */
public abstract class TextViewBindingBase extends ViewDataBinding {

    /** Inflates item_address_name.xml, whose generated binding is this class. */
    public static TextViewBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_address_name, root, attachToRoot);
    }

    protected String textValue;

    public TextViewBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTextValue(String textValue);

    public String getTextValue() {
        return textValue;
    }
}
