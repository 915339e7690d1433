package app.databinding;

import android.view.View;

import j5.s_2;

/**
 * Base holding one String for subclasses. Its constructor forwards all arguments unchanged.
 */
public abstract class BaseTextValueBinding extends s_2 {

	public String text;

	public BaseTextValueBinding(View root, int localFieldCount, Object object) {
		super(root, localFieldCount, object);
	}

	public abstract void setText(String text);
}
