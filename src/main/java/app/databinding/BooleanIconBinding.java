/*
 * Abstract data binding base that holds two image views and a text view from its layout and leaves
 * setValue to a generated subclass. It passes 0 to the superclass, so it registers no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanIconBinding extends ViewDataBinding {
	public final ImageView firstIcon;

	public final ImageView secondIcon;

	public final TextView textView;

	public Boolean value;

	public BooleanIconBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, TextView textView) {
		super(dataBindingComponent, view, 0);
		this.firstIcon = imageView;
		this.secondIcon = imageView2;
		this.textView = textView;
	}

	public abstract void setValue(Boolean value);
}
