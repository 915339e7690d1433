/*
 * Abstract data binding for a view with an icon ImageView and a label TextView. The constructor
 * stores both views and reserves no observable slots. Subclasses implement setIcon and setLabel to
 * fill the icon and label fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActionButtonBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public Drawable icon;
    public String label;

    public abstract void setIcon(Drawable icon);

    public abstract void setLabel(String label);

    public ActionButtonBinding(View root, ImageView iconView, TextView labelView, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
