/*
 * Abstract binding for a navigation detail layout. It holds an ImageView, a TextView, a
 * ConstraintLayout, four included bindings and six view-model variables, and a subclass implements
 * their setters. Each setter's parameter type matches exactly one variable field, which is not
 * always the field with the similar name.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.rainfall.RainfallViewModel;
import app.map.ui2.ZoomButtonViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.weather.WeatherViewModel;

/**
 * The view fields take the parameter of the same type: colorModel the SwitchStateBinding,
 * container the CompassBindingBase, laneInfo the RainfallBinding and label the
 * ZoomControllerBinding.
 */
public abstract class NaviDetailBinding extends androidx.databinding.ViewDataBinding {
    public static final int sDefault = 0;

    // views
    public final SwitchStateBinding colorModel;
    public final ImageView header;
    public final TextView icon;
    public final CompassBindingBase container;
    public final ConstraintLayout guidePointInfo;
    public final RainfallBinding laneInfo;
    public final ZoomControllerBinding label;
    // variables
    public WeatherViewModel routeModel;
    public ZoomButtonViewModel laneModel;
    public DefaultMapPartsViewModel mapModel;
    public SpotTitleViewModel guideModel;
    public RainfallViewModel iconModel;
    public MapDirectionViewModel trafficInfoModel;

    public NaviDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, SwitchStateBinding SwitchStateBinding, ImageView Header, TextView Icon, CompassBindingBase CompassBindingBase, ConstraintLayout GuidePointInfo, RainfallBinding RainfallBinding, ZoomControllerBinding ZoomControllerBinding) {
        // Reserves seven observable slots in the superclass for the subclass.
        super(bindingComponent, root_, 7);
        this.colorModel = SwitchStateBinding;
        // header, icon and guidePointInfo take the ImageView, TextView and ConstraintLayout
        // arguments of the same names.
        this.header = Header;
        this.icon = Icon;
        this.container = CompassBindingBase;
        this.guidePointInfo = GuidePointInfo;
        this.laneInfo = RainfallBinding;
        this.label = ZoomControllerBinding;
    }

    /**
     * Parameter types match the fields as follows: setRoute takes the type of routeModel, setGuide
     * of laneModel, setMap of mapModel, setLane of guideModel, setIcon of iconModel and
     * setTrafficInfo of trafficInfoModel.
     */
    public abstract void setRoute(WeatherViewModel route);
    public abstract void setGuide(ZoomButtonViewModel guide);
    public abstract void setMap(DefaultMapPartsViewModel map);
    public abstract void setLane(SpotTitleViewModel lane);
    public abstract void setIcon(RainfallViewModel icon);
    public abstract void setTrafficInfo(MapDirectionViewModel trafficInfo);
}
