/*
 * Declares the views of a folder icon (an icon image, a circle image, a label and their container)
 * plus enabled, icon, background color and label color values that subclasses apply through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FolderIconBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;

    public final FrameLayout container;

    public final ImageView circleView;

    public final TextView label;

    public Boolean enabled;

    public Integer iconRes;

    public Integer backgroundColor;

    public Integer color;

    public FolderIconBinding(androidx.databinding.DataBindingComponent component, View root, ImageView iconView,
                             FrameLayout container, ImageView circleView, TextView label) {
        // Zero local field ids are reserved, so this layout watches no observable objects.
        super(component, root, 0);
        this.iconView = iconView;
        this.container = container;
        this.circleView = circleView;
        this.label = label;
    }

    public abstract void setIconRes(Integer value);

    public abstract void setBackgroundColor(Integer value);

    /**
     * Subclasses define what resetting the image does; this class declares only the signature.
     */
    public abstract void resetImage();

    public abstract void setLabelColor(Integer color);

    public static final int DEFAULT_INDEX = 0;
}
