package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_fenvadex_simple_button: a label with an icon drawable and a focus marker.
 * The label and icon are the variables TextButtonBinding binds.
 */
public abstract class DrawableTextBinding2 extends ViewDataBinding {

    public final ImageView focusView;

    public final TextView labelView;

    public Drawable icon;

    public String label;

    public DrawableTextBinding2(View root, ImageView focusView, TextView labelView,
            DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.focusView = focusView;
        this.labelView = labelView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setLabel(String label);
}
