/*
 * Abstract binding for a titled row of three icon items. It holds a title TextView, a LinearLayout
 * containing the items and three nested IconBindingBase bindings, plus one bindable
 * GasStationViewModel set through the abstract setRouteInfo. The constructor reserves five
 * observable field slots.
 */
package app.navi.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.map.ui2.GasStationViewModel;

public abstract class ThreeItemBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;

    public final IconBindingBase firstItem;

    public final IconBindingBase secondItem;

    public final LinearLayout itemsLayout;

    public final IconBindingBase thirdItem;

    public GasStationViewModel mRouteInfo;

    public ThreeItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleText, IconBindingBase firstItem, IconBindingBase secondItem, LinearLayout itemsLayout, IconBindingBase thirdItem) {
        super(_bindingComponent, _root, 5);
        this.titleText = titleText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.itemsLayout = itemsLayout;
        this.thirdItem = thirdItem;
    }

    public abstract void setRouteInfo(GasStationViewModel routeInfo);
}
