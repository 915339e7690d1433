/*
 * Abstract binding for an icon and a text view, driven by two nullable Integer values and a
 * boolean flag whose setters a generated subclass implements. It tracks no observables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding4 extends ViewDataBinding {
	public final ImageView icon;

	public final TextView textView;

	public Integer firstValue;

	public boolean flag;

	public Integer secondValue;

	/**
	 * Here the component comes last in the parameter list, but it is still passed first to the
	 * superclass.
	 */
	public IconTextBinding4(View view, ImageView imageView, TextView textView, DataBindingComponent dataBindingComponent) {
		super(dataBindingComponent, view, 0);
		this.icon = imageView;
		this.textView = textView;
	}

	public abstract void setFirstValue(Integer value);

	public abstract void setSecondValue(Integer value);

	public abstract void setFlag(boolean flag);
}
