/*
 * Declares the views and three view model slots of fragment_fenvadex_route_result. The setters are
 * abstract, so the subclass that DataBindingUtil picks for the layout id implements them. The
 * constructor only records the views it is given. The getters read the protected fields, so each
 * answers null until a subclass writes it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleTextBinding2;
import app.databinding.ViewModelBinding;
import app.fenvadex.route.FenvaDexRouteViewModel;
import app.mapui.DefaultCopyrightViewModel;
import app.mapui.MapCopyrightViewModel;

import com.sysazo.local.bike.R;

/**
 * Binding of fragment_fenvadex_route_result, the mySPIN route result screen: the back button, the
 * content layout, the copyright and VICS includes, the route list and the loading container, and
 * the three view models the fragment hands over (the route model, the map copyright model and the
 * default copyright model). The concrete binding is app.databinding.MapWidgetBinding.
 */
public abstract class FragmentFenvadexRouteResultBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ConstraintLayout contentLayout;
    public final ViewModelBinding copyrightView;
    public final RecyclerView routeList;
    public final SimpleTextBinding2 vicsView;
    public final FrameLayout mapContainer;

    /**
     * These are protected so a concrete binding can write them from its setters; the getters below
     * only read them.
     */
    protected FenvaDexRouteViewModel mMapViewModel;
    protected MapCopyrightViewModel mRouteListViewModel;
    protected DefaultCopyrightViewModel mRouteDetailViewModel;

    protected FragmentFenvadexRouteResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton backButton, ConstraintLayout contentLayout, ViewModelBinding copyrightView,
            RecyclerView routeList, SimpleTextBinding2 vicsView, FrameLayout mapContainer) {
        // localFieldCount comes from the subclass and sets how many observables the base class can
        // track for it.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.copyrightView = copyrightView;
        this.routeList = routeList;
        this.vicsView = vicsView;
        this.mapContainer = mapContainer;
    }

    /**
     * Each model is handed over through the concrete binding, which decides what in the layout it
     * feeds.
     */
    public abstract void setMapViewModel(FenvaDexRouteViewModel mapViewModel);

    public FenvaDexRouteViewModel getMapViewModel() {
        return mMapViewModel;
    }

    public abstract void setRouteListViewModel(MapCopyrightViewModel routeListViewModel);

    public MapCopyrightViewModel getRouteListViewModel() {
        return mRouteListViewModel;
    }

    public abstract void setRouteDetailViewModel(DefaultCopyrightViewModel routeDetailViewModel);

    public DefaultCopyrightViewModel getRouteDetailViewModel() {
        return mRouteDetailViewModel;
    }

    /**
     * With attachToRoot true the view is added to root at once. With false, root only supplies
     * layout params and the caller attaches the view later.
     */
    public static FragmentFenvadexRouteResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fenvadex_route_result, root, attachToRoot);
    }
}
