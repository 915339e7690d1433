/*
 * Abstract binding for a whole-route map screen. It holds an arrange button, an item list with its
 * container and an included toolbar binding, plus the WholeRouteMapViewModel that subclasses set
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sysazo.local.bike.presentation.wholeroutemap.WholeRouteMapViewModel;

public abstract class WholeRouteMapBindingBase extends androidx.databinding.ViewDataBinding {
    public WholeRouteMapViewModel mRouteMapViewModel;

    public WholeRouteMapBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , FloatingActionButton arrangeButton
        , RecyclerView myItemList
        , LinearLayout myItemListContainer
        , ToolbarBinding toolbar
    ) {
        // Reserves five local field slots for observables that a subclass registers.
        super(bindingComponent, root, 5);
        this.arrangeButton = arrangeButton;
        this.myItemList = myItemList;
        this.myItemListContainer = myItemListContainer;
        // toolbar is the binding of an included layout, so its views are reached through it rather
        // than through this class.
        this.toolbar = toolbar;
    }

    public final FloatingActionButton arrangeButton;
    public final RecyclerView myItemList;
    public final LinearLayout myItemListContainer;
    public final ToolbarBinding toolbar;

    public abstract void setViewModel(WholeRouteMapViewModel vm);
}
