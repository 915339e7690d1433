package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding base of item_simple_one_line: one text row whose root is the TextView, bound to a text
 * variable. SingleTextBinding8 fills it.
 */
public abstract class SimpleTextBinding3 extends androidx.databinding.ViewDataBinding {

    public final TextView textView;

    public String mText;

    public SimpleTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    /** Inflates item_simple_one_line.xml, whose generated binding is this class. */
    public static SimpleTextBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_simple_one_line, root, attachToRoot);
    }

    public abstract void setText(String text);

    public String getText() {
        return mText;
    }
}
