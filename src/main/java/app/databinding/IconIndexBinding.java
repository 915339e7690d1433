/*
 * Abstract binding exposing an ImageView and an int icon index set through an abstract setter;
 * zero observed-field slots are reserved, so no observable is watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconIndexBinding extends ViewDataBinding {

    public int iconIndex;
    public final ImageView iconImage;

    public IconIndexBinding(DataBindingComponent bindingComponent, View root, ImageView iconImage) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
    }

    public abstract void setIconIndex(int iconIndex);

}
