package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the group drive member row binding (item_group_drive_detail_member): the row's views,
 * the values GroupDriveMemberBinding binds to them, and the setters the member adapter calls.
 * The views come in the constructor order DataBinderMapperImpl passes them.
 */
public abstract class GroupDriveMemberBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final View dividerView;
    public final ImageView iconView;
    public final TextView valueView;
    public final TextView subValueView;
    public final TextView detailView;

    protected int countValue;
    protected int colorValue;
    protected String nameText;
    protected Boolean isArrivalTimeNothing;
    protected String labelText;
    protected Boolean isLeader;

    protected GroupDriveMemberBindingBase(DataBindingComponent bindingComponent, View root, TextView titleView,
            View dividerView, ImageView iconView, TextView valueView, TextView subValueView, TextView detailView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.subValueView = subValueView;
        this.detailView = detailView;
    }

    public abstract void setCountValue(int countValue);

    public abstract void setColorValue(int colorValue);

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public abstract void setLabelText(String labelText);

    public abstract void setEnabledFlag(Boolean enabledFlag);

    public abstract void setNameText(String nameText);
}
