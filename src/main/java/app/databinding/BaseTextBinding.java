/*
 * Abstract binding base holding a single text view and a String text that subclasses push into it
 * from setText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

	public static final int DEFAULT_TEXT_ID = 0;
	public final TextView textView;

	public String text;

	public BaseTextBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
		// Zero local field slots, so no observables are tracked.
		super(bindingComponent, root, 0);
		this.textView = textView;
	}

	public abstract void setText(String text);
}
