/*
 * Abstract binding for a route result screen. It holds the screen's views and the bindings of its
 * included layouts as final fields, plus the RouteResultViewModel that a subclass stores through
 * setViewModel. The constructor only assigns its parameters to fields, so a subclass must supply
 * every view it mapped, and the local field count is left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.compose.AvoidanceDetailSheetView;
import com.sysazo.local.bike.presentation.routesearch.result.compose.FeatureRoadDetailSheetView;
import com.sysazo.local.bike.presentation.routesearch.result.compose.RouteResultTransparentToolbarView;
import com.sysazo.local.bike.presentation.routesearch.result.compose.TunnelAvoidanceBannerView;
import com.sysazo.local.bike.presentation.routesearch.result.compose.TunnelAvoidanceReopenButtonView;
import com.sysazo.local.bike.presentation.routesearch.result.compose.WindDisasterDetailSheetView;
import com.sysazo.naviparts.view.map.widget.compose.CompassButtonView;
import com.sysazo.naviparts.view.map.widget.compose.MapScaleView;
import com.sysazo.naviparts.view.map.widget.compose.VicsTimeButtonView;

public abstract class RouteResultBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Stays null until a subclass assigns it.
     */
    public RouteResultViewModel mRouteResultViewModel;

    /**
     * Parameter order must match the order in which the subclass passes its mapped views. Views of
     * the same type, such as endButton, muteButton and refreshButton, or the two route type
     * images, would be swapped without any error by a misordered call.
     */
    public RouteResultBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AvoidanceDetailSheetView avoidanceSheet
        , FeatureRoadDetailSheetView featureRoadDetailSheet
        , CompassButtonView compassButton
        , View contentContainer
        , RouteResultBinding bottomSheet
        , IconButtonMainHighFilledView endButton
        , IconButtonMainHighFilledView muteButton
        , RouteResultBindingBase2 routeSummary
        , CoordinatorLayout routeCoordinator
        , CoordinatorLayout contentCoordinator
        , RouteSummarySelectedBinding alternateRouteContainer
        , FrameLayout frameLayout
        , IconButtonMainHighFilledView refreshButton
        , ImageView routeTypeImage1
        , androidx.databinding.ViewDataBinding laneInfoPanel
        , ImageView routeTypeImage2
        , ClickItemBinding trafficWeatherPanel
        , VicsTimeButtonView vicsTimeButton
        , RouteResultTransparentToolbarView routeToolbarView
        , TunnelAvoidanceBannerView tunnelAvoidanceBanner
        , TunnelAvoidanceReopenButtonView tunnelAvoidanceReopenButton
        , WindDisasterDetailSheetView windDisasterDetailSheet
        , MapScaleView mapScaleView
    ) {
        // The local field count comes from the subclass, which knows how many observables it
        // registers.
        super(bindingComponent, root, localFieldCount);
        this.avoidanceSheet = avoidanceSheet;
        this.featureRoadDetailSheet = featureRoadDetailSheet;
        this.compassButton = compassButton;
        this.contentContainer = contentContainer;
        this.bottomSheet = bottomSheet;
        this.endButton = endButton;
        this.muteButton = muteButton;
        this.routeSummary = routeSummary;
        this.routeCoordinator = routeCoordinator;
        this.contentCoordinator = contentCoordinator;
        this.alternateRouteContainer = alternateRouteContainer;
        this.frameLayout = frameLayout;
        this.refreshButton = refreshButton;
        this.routeTypeImage1 = routeTypeImage1;
        this.laneInfoPanel = laneInfoPanel;
        this.routeTypeImage2 = routeTypeImage2;
        this.trafficWeatherPanel = trafficWeatherPanel;
        this.vicsTimeButton = vicsTimeButton;
        this.routeToolbarView = routeToolbarView;
        this.tunnelAvoidanceBanner = tunnelAvoidanceBanner;
        this.tunnelAvoidanceReopenButton = tunnelAvoidanceReopenButton;
        this.windDisasterDetailSheet = windDisasterDetailSheet;
        this.mapScaleView = mapScaleView;
    }

    public final AvoidanceDetailSheetView avoidanceSheet;
    public final FeatureRoadDetailSheetView featureRoadDetailSheet;
    public final CompassButtonView compassButton;
    public final View contentContainer;
    /**
     * Binding of the included bottom sheet layout, so its views and variables are reached through
     * this binding rather than through this class.
     */
    public final RouteResultBinding bottomSheet;
    public final IconButtonMainHighFilledView endButton;
    public final IconButtonMainHighFilledView muteButton;
    /**
     * routeSummary and alternateRouteContainer are bindings of included layouts with their own
     * types, not plain views.
     */
    public final RouteResultBindingBase2 routeSummary;
    /**
     * routeCoordinator and contentCoordinator are both CoordinatorLayouts; a swap between them
     * compiles, so keep them apart when mapping.
     */
    public final CoordinatorLayout routeCoordinator;
    public final CoordinatorLayout contentCoordinator;
    public final RouteSummarySelectedBinding alternateRouteContainer;
    public final FrameLayout frameLayout;
    public final IconButtonMainHighFilledView refreshButton;
    public final ImageView routeTypeImage1;
    /**
     * The panel included beside the route type images. The route result layouts include different
     * bindings here (one of them passes the closed bottom sheet's), and nothing reads it by
     * a type of its own, so it is held as the included binding it is.
     */
    public final androidx.databinding.ViewDataBinding laneInfoPanel;
    public final ImageView routeTypeImage2;
    public final ClickItemBinding trafficWeatherPanel;
    public final VicsTimeButtonView vicsTimeButton;
    public final RouteResultTransparentToolbarView routeToolbarView;
    public final TunnelAvoidanceBannerView tunnelAvoidanceBanner;
    public final TunnelAvoidanceReopenButtonView tunnelAvoidanceReopenButton;
    public final WindDisasterDetailSheetView windDisasterDetailSheet;
    public final MapScaleView mapScaleView;

    public abstract void setViewModel(RouteResultViewModel vm);
}
