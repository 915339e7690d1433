/*
 * Abstract binding for the item_route_spot row, built by inflate through DataBindingUtil. It holds
 * a priority selector view, a route spot view and a button. It also carries a RouteSpotViewModel
 * and an ObservableBoolean loading flag, which a subclass binds through setViewModel and
 * setLoading.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopItemRouteSpotView;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopSectionPrioritySelectorView;

public abstract class RouteSearchTopBindingBase extends androidx.databinding.ViewDataBinding {

    /** Inflates item_route_spot.xml, whose generated binding is this class. */
    public static RouteSearchTopBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_route_spot, root, attachToRoot);
    }

    public static final int DEFAULT_MODE = 0;
    public final MaterialButton button;
    public final RouteSearchTopSectionPrioritySelectorView prioritySelector;
    public final RouteSearchTopItemRouteSpotView routeSpotView;
    /**
     * Because this is an ObservableBoolean rather than a plain boolean, later changes to its value
     * can be observed after it has been stored.
     */
    public ObservableBoolean loadingFlag;
    public RouteSpotViewModel viewModel;

    public RouteSearchTopBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, RouteSearchTopSectionPrioritySelectorView routeSearchTopSectionPrioritySelectorView, RouteSearchTopItemRouteSpotView routeSearchTopItemRouteSpotView, MaterialButton materialButton) {
        // Reserves seven slots for observables that a subclass can register, such as the loading
        // flag.
        super(bindingComponent, view, 7);
        this.prioritySelector = routeSearchTopSectionPrioritySelectorView;
        this.routeSpotView = routeSearchTopItemRouteSpotView;
        this.button = materialButton;
    }

    public abstract void setLoading(ObservableBoolean observableBoolean);

    public abstract void setViewModel(RouteSpotViewModel routeSpotViewModel);
}
