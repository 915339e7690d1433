/*
 * Abstract binding holding title, subtitle and caption TextViews and three String variables, each
 * with an abstract setter for subclasses; it reserves no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ThreeTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView captionView;

    public String title;

    public String subtitle;

    public String caption;

    /**
     * Views are stored in argument order: title, subtitle, caption.
     */
    public ThreeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView,
            TextView subtitleView, TextView captionView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setCaption(String caption);
}
