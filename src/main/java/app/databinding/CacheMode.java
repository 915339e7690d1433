package app.databinding;

import android.view.View;
import android.widget.TextView;

import j5.f_2;
import j5.s_2;

/**
 * Holds a single text view and declares no variables or setters.
 */
public abstract class CacheMode extends s_2 {
	public static final int INCLUDES_COUNT =0;

	public final TextView textView;

	public CacheMode(f_2 dataBindingComponent, View view, TextView textView) {
		super(view, 0, dataBindingComponent);
		this.textView = textView;
	}
}
