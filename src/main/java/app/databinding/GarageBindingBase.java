package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base binding for a garage car tile (layout_setting_garage_item): the icon, the car image frame,
 * the image background and the label. The subclass binds the icon, the car image, the reset flag
 * and the label colour set here.
 */
public abstract class GarageBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final FrameLayout carImageFrame;
    public final ImageView imageBackground;
    public final TextView label;

    public Integer iconRes;
    public Integer image;
    public boolean resetImage;
    public Integer labelColor;

    public GarageBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView iconView,
                             FrameLayout carImageFrame, ImageView imageBackground, TextView label) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.carImageFrame = carImageFrame;
        this.imageBackground = imageBackground;
        this.label = label;
    }

    public abstract void setIconRes(Integer resId);

    public abstract void setImage(Integer image);

    public abstract void resetImage();

    public abstract void setLabelColor(Integer resId);
}
