/*
 * Abstract binding base for a frame layout holding an icon and a label. It stores the three views
 * plus the label text and icon resource values, and subclasses implement the two setters that push
 * those values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconLabelBinding extends ViewDataBinding {

	public static final int DEFAULT_ICON_ID = 0;

	public final FrameLayout frameLayout;
	public final ImageView iconView;
	public final TextView labelView;

	public String label;
	public int iconResId;

	public BaseIconLabelBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, ImageView iconView, TextView labelView) {
		super(bindingComponent, root, 0);
		this.frameLayout = frameLayout;
		this.iconView = iconView;
		this.labelView = labelView;
	}

	public abstract void setLabel(String label);

	public abstract void setIconResId(int iconResId);
}
