/*
 * Abstract base for a layout bound to one Image variable. Subclasses store the value in the public
 * image field and implement setImage.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.Image;

public abstract class ImageItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned 0 in the static block below.
     */
    public static final int NONE;

    public Image image;

    static {
        NONE = 0;
    }

    /**
     * Sets the image.
     */
    public abstract void setImage(Image image);

    /**
     * Reorders the arguments into the ViewDataBinding constructor's order: component, root, local
     * field count.
     */
    public ImageItemBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
