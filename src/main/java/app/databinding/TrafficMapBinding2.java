/*
 * Abstract binding for a traffic map screen made of four included layout bindings for the toolbar,
 * parts, pager and tile, plus four view models, each given through its own abstract setter. Eleven
 * observable local field slots are reserved for the subclass that implements those setters.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.trafficmap.TrafficMapViewModel;
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel;
import com.sysazo.local.bike.presentation.trafficmap.trafficmaptext.TrafficMapTextInfoViewModel;
import com.sysazo.local.bike.presentation.trafficmap.widget.TrafficMapPartsViewModel;

public abstract class TrafficMapBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Each included layout is held as its own binding, so its views are reached through that
     * binding rather than through this one.
     */
    public final ToolbarBinding5 toolbarLayout;

    public final TrafficMapPartsBinding partsLayout;

    public final TrafficMapPagerBinding pagerLayout;

    public final TrafficMapTileBinding tileLayout;

    public TrafficMapViewModel viewModel;

    public TrafficMapPartsViewModel partsViewModel;

    public TrafficMapTextInfoViewModel textInfoViewModel;

    public TrafficMapSapaInfoViewModel sapaInfoViewModel;

    public TrafficMapBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ToolbarBinding5 toolbarLayout, TrafficMapPartsBinding partsLayout,
            TrafficMapPagerBinding pagerLayout, TrafficMapTileBinding tileLayout) {
        // Eleven local field slots for observables a subclass registers.
        super(bindingComponent, root, 11);
        this.toolbarLayout = toolbarLayout;
        this.partsLayout = partsLayout;
        this.pagerLayout = pagerLayout;
        this.tileLayout = tileLayout;
    }

    public abstract void setViewModel(TrafficMapViewModel viewModel);

    public abstract void setPartsViewModel(TrafficMapPartsViewModel partsViewModel);

    public abstract void setTextInfoViewModel(
            TrafficMapTextInfoViewModel textInfoViewModel);

    public abstract void setSapaInfoViewModel(
            TrafficMapSapaInfoViewModel sapaInfoViewModel);
}
