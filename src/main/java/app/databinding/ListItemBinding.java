/*
 * Abstract base binding for a list row with an icon and title, subtitle and caption texts. It
 * stores the views and declares setters for three strings and two ints, which subclasses
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public String caption;

    public String subtitle;

    public String title;

    public int count;

    public int iconRes;

    public final ImageView icon;

    public final TextView subtitleView;

    public final TextView captionView;

    public final TextView titleView;

    /**
     * Views arrive in the order icon, title, subtitle, caption, which is not the field order. The
     * three TextViews share a type, so a swap still compiles.
     */
    public ListItemBinding(View _root, ImageView icon, TextView titleView, TextView subtitleView,
                           TextView captionView, DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    public abstract void setCaption(String caption);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setCount(int count);

    public abstract void setIconRes(int iconRes);
}
