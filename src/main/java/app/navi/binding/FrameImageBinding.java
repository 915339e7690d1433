/*
 * Abstract binding holder for a layout with an image, two frame layouts and an included
 * SingleItemBinding. It carries a LaneViewModel state and a visible flag as variables, whose
 * setters subclasses implement.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import guide.via.LaneViewModel;

public abstract class FrameImageBinding extends androidx.databinding.ViewDataBinding {
    public static final int sNone;
    public LaneViewModel state;
    public Boolean visible;
    public final ImageView image;
    public final SingleItemBinding content;
    public final FrameLayout frame;
    public final FrameLayout frame1;

    static {
        sNone = 0;
    }

    public FrameImageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
        ImageView image, SingleItemBinding content, FrameLayout frame, FrameLayout frame1) {
        // Eight observable slots are reserved in the base class for field registrations made by
        // the subclass.
        super(_bindingComponent, _root, 8);
        this.image = image;
        this.content = content;
        this.frame = frame;
        this.frame1 = frame1;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setState(LaneViewModel state);
}
