/*
 * Abstract binding for one text view driven by two String values, each set through its own
 * abstract setter in a generated subclass. The 0 passed to the superclass means no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextStringBinding extends ViewDataBinding {

    /** Inflates item_address_lower_name.xml, whose generated binding is this class. */
    public static TextStringBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters, so the caller
        // attaches the view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_address_lower_name, root, attachToRoot);
    }

	public static final int INCLUDES_COUNT =0;

	public final TextView textView;

	public String firstText;

	public String secondText;

	public TextStringBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
		super(dataBindingComponent, view, 0);
		this.textView = textView;
	}

	public abstract void setFirstText(String text);

	public abstract void setSecondText(String text);
}
