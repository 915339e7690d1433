/*
 * Abstract binding for a row with an icon, a title, a subtitle and a count, inflated through two
 * overloads over one layout. The icon resource and count are nullable Integers and the texts are
 * Strings, each with an abstract setter. The constructor stores the four views and reserves no
 * observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class StatusBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates item_traffic_text_road_info.xml, whose generated binding is this class. */
    public static StatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // A layout whose generated binding is another class throws ClassCastException at this
        // cast.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_traffic_text_road_info, root, attachToRoot);
    }

    public static StatusBinding inflate(android.view.LayoutInflater inflater) {
        // Same as the overload above, but with no parent and no attachment.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_traffic_text_road_info, null, false);
    }
    public static final int DEFAULT_FLAG;
    public final ImageView iconView;
    public final TextView titleView;
    public String subtitle;
    public final TextView subtitleView;
    public String title;
    public final TextView countView;
    public Integer iconRes;
    public Integer countValue;

    public abstract void setCountValue(Integer countValue);

    public abstract void setIconRes(Integer iconRes);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    /**
     * The views come before the binding component here, unlike the argument order of
     * ViewDataBinding's own constructor. The icon parameter comes first although it is assigned
     * last.
     */
    public StatusBinding(View root, ImageView iconView, TextView titleView, TextView subtitleView, TextView countView, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.iconView = iconView;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
