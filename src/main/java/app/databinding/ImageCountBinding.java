/*
 * Abstract binding with one ImageView and count and label variables set through abstract setters.
 * The constructor stores the view and reserves no observable slots, and DEFAULT_FLAG is fixed at
 * 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageCountBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final ImageView iconView;
    public int count;
    public String label;

    public abstract void setCount(int count);

    public abstract void setLabel(String label);

    public ImageCountBinding(androidx.databinding.DataBindingComponent component, View root, ImageView iconView) {
        super(component, root, 0);
        this.iconView = iconView;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
