/*
 * Declares the abstract binding base for a layout with an icon image inside a frame and a badge
 * image, and keeps the three views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class ImageWithFrameBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView badgeView;
    public final FrameLayout iconFrame;
    public final ImageView iconView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageWithFrameBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final ImageView iconView, final FrameLayout iconFrame, final ImageView badgeView) {
        // Passing 0 means this binding reserves no observable slots.
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.iconFrame = iconFrame;
        this.badgeView = badgeView;
    }
}
