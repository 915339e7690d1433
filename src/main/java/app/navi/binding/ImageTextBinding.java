/*
 * Declares a binding contract for an icon and a label fed by one MenuItemViewModel through
 * setItemData.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.map.ui2.MenuItemViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public MenuItemViewModel itemData;
    public final ImageView iconView;
    public final TextView labelView;

    public ImageTextBinding(View _root, ImageView iconView, TextView labelView, DataBindingComponent _bindingComponent) {
        // Reserves four observable slots. Here the root comes first and the component last, unlike
        // most bindings in this package, so arguments cannot be copied over by position.
        super(_bindingComponent, _root, 4);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setItemData(@Nullable MenuItemViewModel item);
}
