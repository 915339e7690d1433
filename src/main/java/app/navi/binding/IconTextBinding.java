/*
 * Abstract binding holding an icon ImageView and a label TextView supplied by the constructor,
 * with no observable field slots and no bindable variables.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView icon;

    public final TextView label;

    public IconTextBinding(View _root, ImageView icon, TextView label, androidx.databinding.DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
    }
}
