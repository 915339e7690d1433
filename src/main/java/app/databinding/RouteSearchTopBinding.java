/*
 * The abstract data binding for the route search top screen. It holds map widgets (compass, time
 * button, scale), a scroll view with a recycler, two list items, search and action buttons, a
 * saved-route badge, a top app bar and a web view layout, plus a view model for the concrete
 * subclass to set. Only the three-argument inflate is offered; it delegates to DataBindingUtil,
 * which creates the concrete binding for the layout.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.compose.driveuicomponent.ScalableTitleTopAppBarView;
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopSavedRouteBadgeView;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;
import com.sysazo.naviparts.view.map.widget.compose.CompassButtonView;
import com.sysazo.naviparts.view.map.widget.compose.MapScaleView;
import com.sysazo.naviparts.view.map.widget.compose.VicsTimeButtonView;

public abstract class RouteSearchTopBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates fragment_route_search_top.xml, whose generated binding is this class. */
    public static RouteSearchTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false still gives the root view layout params from root,
        // but leaves the caller to add it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_route_search_top, root, attachToRoot);
    }

    /**
     * LAYOUT_INDEX is fixed at 0 in the static block below.
     */
    public static final int LAYOUT_INDEX;

    public final CompassButtonView compassButton;
    public final RecyclerView recyclerView;
    public final VicsTimeButtonView vicsTimeButton;
    public final RouteSearchTopSavedRouteBadgeView savedRouteBadge;
    public final NestedScrollView scrollView;
    public final TextButtonMainHighFilledView searchButton;
    public final IconWithTextListItemView firstListItem;
    public final IconWithTextListItemView secondListItem;
    /**
     * This field is not final, and the constructor leaves it null.
     */
    public RouteSearchTopViewModel viewModel;
    public final MaterialButton actionButton;
    public final ScalableTitleTopAppBarView topAppBar;
    public final WebViewLayout webViewLayout;
    public final MapScaleView mapScale;

    static {
        LAYOUT_INDEX = 0;
    }

    public RouteSearchTopBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final CompassButtonView compassButton, final RecyclerView recyclerView, final VicsTimeButtonView vicsTimeButton, final RouteSearchTopSavedRouteBadgeView savedRouteBadge, final NestedScrollView scrollView, final TextButtonMainHighFilledView searchButton, final IconWithTextListItemView firstListItem, final IconWithTextListItemView secondListItem, final MaterialButton actionButton, final ScalableTitleTopAppBarView topAppBar, final WebViewLayout webViewLayout, final MapScaleView mapScale) {
        // The 15 reserves fifteen observable local-field slots. It counts observables, not views:
        // twelve views are passed in alongside it.
        super(dataBindingComponent, view, 15);
        this.compassButton = compassButton;
        this.recyclerView = recyclerView;
        this.vicsTimeButton = vicsTimeButton;
        this.savedRouteBadge = savedRouteBadge;
        this.scrollView = scrollView;
        this.searchButton = searchButton;
        this.firstListItem = firstListItem;
        this.secondListItem = secondListItem;
        this.actionButton = actionButton;
        this.topAppBar = topAppBar;
        this.webViewLayout = webViewLayout;
        this.mapScale = mapScale;
    }

    public abstract void setViewModel(final RouteSearchTopViewModel viewModel);
}
