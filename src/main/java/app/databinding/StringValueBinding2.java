package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one string value. The binding component here is typed as Object.
 */
public abstract class StringValueBinding2 extends ViewDataBinding {

	public static final int INCLUDES_COUNT =0;

	public String value;

	public abstract void setValue(String value);

	public StringValueBinding2(View view, int localFieldCount, Object bindingComponent) {
		super(bindingComponent, view, localFieldCount);
	}
}
