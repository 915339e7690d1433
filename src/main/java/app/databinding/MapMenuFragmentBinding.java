/*
 * Abstract base of the map menu screen's binding. It holds the bottom sheet and list views found
 * in the layout, plus the view model and navigator that subclasses store through the abstract
 * setters. inflate and bind obtain the concrete binding through DataBindingUtil for the
 * map_menu_fragment layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuNavigator;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;

/**
 * Binding base of map_menu_fragment: the map menu bottom sheet (layout) with its item list, bound
 * to a MapMenuViewModel and the MapMenuNavigator that handles its taps.
 */
public abstract class MapMenuFragmentBinding extends androidx.databinding.ViewDataBinding {

    /** The bottom sheet. */
    public final LinearLayout layout;

    /**
     * The menu's item list; its adapter comes from the view model when the bindings run.
     */
    public final RecyclerView list;

    public MapMenuViewModel mViewModel;

    public MapMenuNavigator mNavigator;

    /**
     * localFieldCount tells the base class how many observable fields the subclass may register.
     */
    public MapMenuFragmentBinding(androidx.databinding.DataBindingComponent component, View root, int localFieldCount, LinearLayout layout, RecyclerView list) {
        super(component, root, localFieldCount);
        this.layout = layout;
        this.list = list;
    }

    public static MapMenuFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.map_menu_fragment, root, attachToRoot);
    }

    /**
     * Returns the binding for a view already inflated from a data binding layout.
     */
    public static MapMenuFragmentBinding bind(View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }

    public abstract void setViewModel(MapMenuViewModel viewModel);

    /**
     * Returns the last value given to setViewModel, or null before any call.
     */
    public MapMenuViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setNavigator(MapMenuNavigator navigator);

    public MapMenuNavigator getNavigator() {
        return mNavigator;
    }
}
