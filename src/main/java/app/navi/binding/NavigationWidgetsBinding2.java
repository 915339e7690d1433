/*
 * Abstract binding base for a navigation widgets layout with four included child bindings and five
 * view-model fields for a concrete subclass to bind. The constructor reserves six observable slots
 * and fixes the children as final fields, while the model fields stay public and writable. The six
 * abstract setters are the entry points through which callers supply models.
 */
package app.navi.binding;

import android.view.View;

import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.NaviPartsHolderViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.route.RouteStatusModel;

public abstract class NavigationWidgetsBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public DefaultMapPartsViewModel trafficState;
    public SpotTitleViewModel locationState;
    public MapDirectionViewModel mapState;
    public RouteStatusModel routeStatus;
    public ZoomButtonViewModel guideState;
    public final SwitchStateBinding headerBinding;
    public final CompassBindingBase menuBinding;
    public final InfoPanelBinding driveBinding;
    public final ZoomControllerBinding scaleBinding;

    static {
        // Being assigned in a static block, DEFAULT_VALUE is not a compile-time constant and is
        // read from this class at run time.
        DEFAULT_VALUE = 0;
    }

    public NavigationWidgetsBinding2(DataBindingComponent dataBindingComponent, View view, SwitchStateBinding headerBinding, CompassBindingBase menuBinding, InfoPanelBinding driveBinding, ZoomControllerBinding scaleBinding) {
        super(dataBindingComponent, view, 6);
        this.headerBinding = headerBinding;
        this.menuBinding = menuBinding;
        this.driveBinding = driveBinding;
        this.scaleBinding = scaleBinding;
    }

    public abstract void setLocationModel(SpotTitleViewModel spotTitleViewModel);

    public abstract void setTrafficModel(DefaultMapPartsViewModel defaultMapPartsViewModel);

    public abstract void setGuideModel(MapDirectionViewModel mapDirectionViewModel);

    public abstract void setRouteModel(NaviPartsHolderViewModel naviPartsHolderViewModel);

    public abstract void setRouteStatus(RouteStatusModel routeStatusModel);

    public abstract void setMapState(ZoomButtonViewModel zoomButtonViewModel);
}
