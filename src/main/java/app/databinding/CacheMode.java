/*
 * Abstract binding that keeps the single text view of its layout. The 0 passed to the superclass
 * means it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CacheMode extends ViewDataBinding {
	public static final int INCLUDES_COUNT =0;

	public final TextView textView;

	public CacheMode(DataBindingComponent dataBindingComponent, View view, TextView textView) {
		super(dataBindingComponent, view, 0);
		this.textView = textView;
	}
}
