/*
 * Holds the views and included layout bindings that both spot detail configurations share. They
 * are set once through the constructor and never reassigned. Each subclass implements the two
 * setters and decides how it binds mViewModel and mRootNavigator.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import ui.binding.WidgetFabCurrentBinding;

/**
 * Base of the two spot detail screen bindings (SpotDetailBinding for layout, SpotDetailBindingImpl
 * for layout-land): the views and included layouts both configurations hold, and the view model
 * and root view model supplied through the setters.
 */
public abstract class BaseSpotDetailBinding extends ViewDataBinding {

    public final HorizontalScrollView exactCoordsScrollView;
    public final ConstraintLayout exactCoordsLayout;
    /**
     * The included layouts are kept as their own bindings, so their views are reached through
     * these fields.
     */
    public final WidgetFabCurrentBinding fabCurrent;
    public final TabPagerBinding aroundReserveParking;
    public final NestedScrollView spotDetailBottomSheet;
    public final SpotDetailBinding12 mainInfo;
    public final SpotDetailBinding5 ticket;
    public final SpotDetailBinding6 toolbarLayout;

    /**
     * Left null until set; a subclass's executeBindings must allow for that.
     */
    public SpotDetailViewModel mViewModel;
    public RootViewModel mRootNavigator;

    public BaseSpotDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            HorizontalScrollView exactCoordsScrollView, ConstraintLayout exactCoordsLayout, WidgetFabCurrentBinding fabCurrent,
            TabPagerBinding aroundReserveParking, NestedScrollView spotDetailBottomSheet, SpotDetailBinding12 mainInfo,
            SpotDetailBinding5 ticket, SpotDetailBinding6 toolbarLayout) {
        // localFieldCount is passed through unchanged, so each subclass states how many observable
        // fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.exactCoordsScrollView = exactCoordsScrollView;
        this.exactCoordsLayout = exactCoordsLayout;
        this.fabCurrent = fabCurrent;
        this.aroundReserveParking = aroundReserveParking;
        this.spotDetailBottomSheet = spotDetailBottomSheet;
        this.mainInfo = mainInfo;
        this.ticket = ticket;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(SpotDetailViewModel viewModel);

    public abstract void setRootViewModel(RootViewModel rootViewModel);
}
