/*
 * Abstract binding base with a String text field; subclasses implement setText and choose the
 * local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextValueBinding extends ViewDataBinding {

	public String text;

	public BaseTextValueBinding(View root, int localFieldCount, Object object) {
		super(object, root, localFieldCount);
	}

	public abstract void setText(String text);
}
