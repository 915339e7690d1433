package app.databinding;

import android.view.View;
import android.widget.TextView;

import j5.f_2;
import j5.s_2;

/**
 * Base for a binding that shows one String in one TextView.
 */
public abstract class BaseTextBinding extends s_2 {

	public static final int DEFAULT_TEXT_ID = 0;
	public final TextView textView;

	public String text;

	public BaseTextBinding(f_2 bindingComponent, View root, TextView textView) {
		super(root, 0, bindingComponent);
		this.textView = textView;
	}

	public abstract void setText(String text);
}
