/*
 * Abstract binding base for a linear layout with an icon and a label, holding a String label and a
 * nullable Integer value whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearIconLabelBinding extends ViewDataBinding {

	public static final int DEFAULT_ICON_ID = 0;

	public final LinearLayout containerLayout;
	public final ImageView iconView;
	public final TextView labelView;

	public String label;
	public Integer value;

	/**
	 * Unlike the other bases, the binding component comes last here, and the linear layout is kept
	 * as containerLayout.
	 */
	public BaseLinearIconLabelBinding(View root, ImageView iconView, LinearLayout linearLayout, TextView labelView, DataBindingComponent bindingComponent) {
		super(bindingComponent, root, 0);
		this.containerLayout = linearLayout;
		this.iconView = iconView;
		this.labelView = labelView;
	}

	public abstract void setLabel(String label);

	public abstract void setValue(Integer value);

}
