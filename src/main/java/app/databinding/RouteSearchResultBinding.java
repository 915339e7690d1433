/*
 * Abstract binding for a route search result screen, holding a back button, a root layout, a route
 * list, a map container and two nested bindings for the header and footer. It has three view model
 * slots, each with an abstract setter for a subclass and a concrete getter that returns its field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.mapui.DefaultCopyrightViewModel;
import app.mapui.MapCopyrightViewModel;
import app.fenvadex.route.FenvaDexRouteViewModel;

public abstract class RouteSearchResultBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fixed at 0 by the static block.
     */
    public static final int DEFAULT_VALUE;
    public final ImageButton backButton;
    public final ConstraintLayout rootLayout;
    /**
     * The header and footer are nested binding objects rather than plain views, so their own views
     * are reached through these fields.
     */
    public final ViewModelBinding headerBinding;
    public final RecyclerView routeList;
    public final SimpleTextBinding2 footerBinding;
    public final FrameLayout mapContainer;

    /**
     * Nothing in this class assigns these fields, so each getter returns null until the matching
     * subclass setter stores a value.
     */
    public MapCopyrightViewModel mRouteListViewModel;
    public DefaultCopyrightViewModel mRouteDetailViewModel;

    /**
     * This holds a FenvaDexRouteViewModel, set through setMapViewModel.
     */
    public FenvaDexRouteViewModel mMapViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public RouteSearchResultBinding(androidx.databinding.DataBindingComponent obj, View view, ImageButton imageButton, ConstraintLayout constraintLayout, ViewModelBinding viewModelBinding, RecyclerView recyclerView, SimpleTextBinding2 simpleTextBinding2, FrameLayout frameLayout) {
        // The base binding tracks 3 local fields.
        super(obj, view, 3);
        this.backButton = imageButton;
        this.rootLayout = constraintLayout;
        this.headerBinding = viewModelBinding;
        this.routeList = recyclerView;
        this.footerBinding = simpleTextBinding2;
        this.mapContainer = frameLayout;
    }

    public abstract void setMapViewModel(FenvaDexRouteViewModel fenvaDexRouteViewModel);

    public FenvaDexRouteViewModel getMapViewModel() {
        return mMapViewModel;
    }

    public abstract void setRouteDetailViewModel(DefaultCopyrightViewModel defaultCopyrightViewModel);

    public DefaultCopyrightViewModel getRouteDetailViewModel() {
        return mRouteDetailViewModel;
    }

    public abstract void setRouteListViewModel(MapCopyrightViewModel mapCopyrightViewModel);

    public MapCopyrightViewModel getRouteListViewModel() {
        return mRouteListViewModel;
    }
}
