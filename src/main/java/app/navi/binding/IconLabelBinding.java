/*
 * Holds a layout's icon and label views in final fields for subclasses to bind, and reserves no
 * observable field slots in the base binding.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconLabelBinding extends androidx.databinding.ViewDataBinding {

    public IconLabelBinding(View root, ImageView icon, TextView label, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.label = label;
    }

    // views
    public final ImageView icon;
    public final TextView label;

}
