package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class StatusBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final ImageView iconView;
    public final TextView titleView;
    public String subtitle;
    public final TextView subtitleView;
    public String title;
    public final TextView countView;
    /**
     * Boxed Integers, so iconRes and countValue can be null. Both start null, as do title and
     * subtitle.
     */
    public Integer iconRes;
    public Integer countValue;

    public abstract void setCountValue(Integer countValue);

    public abstract void setIconRes(Integer iconRes);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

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
