/*
 * Abstract base binding for the drive-state screen that only holds references: the views and
 * binding objects of the layout, and six view-model fields. The constructor receives every
 * reference ready-made and stores it. It maps no views and clears no tags, so finding the views is
 * left to whoever calls it. Binding logic lives in subclasses, which must implement the six
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mapui.DefaultCopyrightViewModel;
import app.mapui.MapCopyrightViewModel;
import app.mapui.MapOrientationViewModel;
import app.mapui.MapZoomViewModel;
import app.galnolor.MapModeViewModel;
import app.galnolor.RouteSpotViewModel2;
import app.navi.binding.ChangeRoadTypeBinding;

public abstract class DriveStateBinding extends ViewDataBinding {
    public static final int NONE = 0;

    /**
     * The six view-model fields are public and mutable, and nothing in this class writes them;
     * only the abstract setters are declared for them.
     */
    public MapModeViewModel mapModeViewModel;

    public RouteSpotViewModel2 routeSpotViewModel;

    public MapOrientationViewModel mapOrientationViewModel;

    public MapZoomViewModel mapZoomViewModel;

    public DefaultCopyrightViewModel defaultCopyrightViewModel;

    public MapCopyrightViewModel mapCopyrightViewModel;

    /**
     * All view and binding fields are final, so they are fixed for the binding's lifetime; only
     * the view-model fields can change.
     */
    public final ChangeRoadTypeBinding changeRoadType;

    public final SapaListItemBinding sapaListItem;

    public final ViewModelBinding viewModelBinding;

    public final RecyclerView recyclerView;

    public final TextView statusText;

    public final ImageView statusIcon;

    public final ProgressBar progressBar;

    public final TextView label;

    public final ImageView icon;

    public final ConstraintLayout containerA;

    public final ConstraintLayout containerB;

    public final TextView infoText;

    public final LinearLayout actionLayout;

    public final ImageButton buttonA;

    public final ImageButton buttonB;

    public final ConstraintLayout panelA;

    public final RecyclerView listView;

    public final TextView panelTitle;

    public final ImageButton closeButton;

    public final TextView valueText1;

    public final TextView valueText2;

    public final ConstraintLayout panelC;

    public final ConstraintLayout panelD;

    public final ImageButton closeButton2;

    public final RecyclerView secondaryRecyclerView;

    public final SimpleTextBinding2 transitPointState;

    public final NavigationState navigationState;

    /**
     * Several parameters share a type: six TextViews, five ConstraintLayouts, four ImageButtons
     * and three RecyclerViews. A swapped argument therefore still compiles, so callers must keep
     * the declared order exactly.
     */
    public DriveStateBinding(DataBindingComponent _bindingComponent, View _root, ChangeRoadTypeBinding changeRoadType,
                             SapaListItemBinding sapaListItem, ViewModelBinding viewModelBinding,
                             RecyclerView recyclerView, TextView statusText, ImageView statusIcon,
                             ProgressBar progressBar, TextView label, ImageView icon, ConstraintLayout containerA,
                             ConstraintLayout containerB, TextView infoText, LinearLayout actionLayout,
                             ImageButton buttonA, ImageButton buttonB, ConstraintLayout panelA,
                             RecyclerView listView, TextView panelTitle, ImageButton closeButton,
                             TextView valueText1, TextView valueText2, ConstraintLayout panelC,
                             ConstraintLayout panelD, ImageButton closeButton2, RecyclerView secondaryRecyclerView,
                             SimpleTextBinding2 transitPointState, NavigationState navigationState) {
        // The third argument is the library's local field count, which reserves 18 slots for
        // observables that subclasses may register with updateRegistration.
        super(_bindingComponent, _root, 18);
        // Each reference is stored unchanged, with no null check.
        this.changeRoadType = changeRoadType;
        this.sapaListItem = sapaListItem;
        this.viewModelBinding = viewModelBinding;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.label = label;
        this.icon = icon;
        this.containerA = containerA;
        this.containerB = containerB;
        this.infoText = infoText;
        this.actionLayout = actionLayout;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.panelA = panelA;
        this.listView = listView;
        this.panelTitle = panelTitle;
        this.closeButton = closeButton;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.panelC = panelC;
        this.panelD = panelD;
        this.closeButton2 = closeButton2;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.transitPointState = transitPointState;
        this.navigationState = navigationState;
    }

    /**
     * Setters for the six view-model fields. Storing the value and scheduling a rebind are left to
     * the implementations.
     */
    public abstract void setMapModeViewModel(MapModeViewModel mapModeViewModel);

    public abstract void setRouteSpotViewModel(RouteSpotViewModel2 routeSpotViewModel);

    public abstract void setMapOrientationViewModel(MapOrientationViewModel mapOrientationViewModel);

    public abstract void setMapZoomViewModel(MapZoomViewModel mapZoomViewModel);

    public abstract void setDefaultCopyrightViewModel(DefaultCopyrightViewModel defaultCopyrightViewModel);

    public abstract void setMapCopyrightViewModel(MapCopyrightViewModel mapCopyrightViewModel);
}
