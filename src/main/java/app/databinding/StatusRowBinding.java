/*
 * Holds six views of a status row and six plain variables, two Booleans, two ints and two strings,
 * each with an abstract setter for the subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StatusRowBinding extends ViewDataBinding {
    public static final int layoutId=0;
    public final TextView titleView;
    /**
     * Typed as plain View, so only View methods such as visibility are reachable without a cast.
     */
    public final View dividerView;
    public final ImageView iconView;
    public final TextView valueView;
    public final TextView subValueView;
    public final TextView detailView;

    /**
     * Boxed Booleans may be null, while the two int variables hold 0 until set.
     */
    public Boolean visibleFlag;
    public Boolean enabledFlag;
    public int countValue;
    public String nameText;
    public String labelText;
    public int colorValue;

    public StatusRowBinding(DataBindingComponent _bindingComponent, View root, TextView titleView,
                               View dividerView, ImageView iconView, TextView valueView,
                               TextView subValueView, TextView detailView) {
        // No local field slots, so none of these variables can be registered as observables.
        super(_bindingComponent, root, /*localFieldCount=*/0);
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.subValueView = subValueView;
        this.detailView = detailView;
    }

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public abstract void setEnabledFlag(Boolean enabledFlag);

    public abstract void setCountValue(int countValue);

    public abstract void setNameText(String nameText);

    public abstract void setLabelText(String labelText);

    public abstract void setColorValue(int colorValue);

}
