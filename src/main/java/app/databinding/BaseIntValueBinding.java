/*
 * Abstract binding base holding one text view and an int value; subclasses implement setValue to
 * store the value and render it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIntValueBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE_ID = 0;

	public final TextView textView;

	public int value;

	public BaseIntValueBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
		// Zero local field slots, so this binding registers no observables.
		super(bindingComponent, root, 0);
		this.textView = textView;
	}

	public abstract void setValue(int value);
}
