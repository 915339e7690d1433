/*
 * Declares the binding contract for a main map screen. It combines gas-price, spot, zoom,
 * direction and title view models with plain views and the nested bindings of included layouts.
 * Seven nullable model fields each have an abstract setter. The constructor receives fifteen view
 * and binding references, which a subclass passes in a fixed order.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.GasStationViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import gasprice.GasPriceMapViewModel;
import gasprice.GasPriceMapViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {
    /**
     * ZERO is assigned in the static block rather than inline, so it is not a compile-time
     * constant and is read at run time.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    // フィールド
    public GasPriceMapViewModel overlayData;
    /**
     * Field names and types do not pair up as the names suggest; for example, routeData is a
     * ZoomButtonViewModel and trafficData a MapDirectionViewModel, so go by the declared type.
     */
    public GasPriceMapViewModel2 mapLayer;
    public GasStationViewModel spotData;
    public DefaultMapPartsViewModel listData;
    public ZoomButtonViewModel routeData;
    public MapDirectionViewModel trafficData;
    public SpotTitleViewModel bannerData;
    /**
     * The panel fields hold bindings of included layouts, not plain views. For example,
     * headerPanel is the current position FAB (SwitchStateBinding) and drawerPanel the gas price filter (ChipBindingBase).
     */
    @NonNull
    public final SwitchStateBinding headerPanel;
    @NonNull
    public final FloatingActionButton primaryFab;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ChipBindingBase drawerPanel;
    @NonNull
    public final PriceUsageBindingBase bottomPanel;
    @NonNull
    public final ThreeItemBinding sidePanel;
    @NonNull
    public final View separatorView;
    @NonNull
    public final ViewPager2 pagerView;
    @NonNull
    public final FloatingActionButton secondaryFab;
    @NonNull
    public final FloatingActionButton tertiaryFab;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final CompassBindingBase routeSummaryPanel;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ZoomControllerBinding infoPanel;

    /**
     * Three FloatingActionButtons, two ImageViews and two plain Views share types. Swapping two
     * arguments of the same type compiles, and each field then holds the other's view.
     */
    public MainScreenBinding(DataBindingComponent bindingComponent,
                             View parent,
                             SwitchStateBinding headerPanel,
                             FloatingActionButton primaryFab,
                             FrameLayout contentFrame,
                             ChipBindingBase drawerPanel,
                             PriceUsageBindingBase bottomPanel,
                             ThreeItemBinding sidePanel,
                             View separatorView,
                             ViewPager2 pagerView,
                             FloatingActionButton secondaryFab,
                             FloatingActionButton tertiaryFab,
                             ImageView iconView,
                             ImageView logoView,
                             CompassBindingBase routeSummaryPanel,
                             View dividerView,
                             ZoomControllerBinding infoPanel
    ) {
        // The 14 sets the number of observable slots. Any slot id the subclass passes to
        // updateRegistration must stay below it.
        super(bindingComponent, parent, 14);
        this.headerPanel = headerPanel;
        this.primaryFab = primaryFab;
        this.contentFrame = contentFrame;
        this.drawerPanel = drawerPanel;
        this.bottomPanel = bottomPanel;
        this.sidePanel = sidePanel;
        this.separatorView = separatorView;
        this.pagerView = pagerView;
        this.secondaryFab = secondaryFab;
        this.tertiaryFab = tertiaryFab;
        this.iconView = iconView;
        this.logoView = logoView;
        this.routeSummaryPanel = routeSummaryPanel;
        this.dividerView = dividerView;
        this.infoPanel = infoPanel;
    }

    // プロパティバインディング
    public abstract void setTrafficData(@Nullable MapDirectionViewModel item);

    /**
     * Like each setter here, it takes a nullable model, so a subclass must handle null, as before
     * any model is set.
     */
    public abstract void setMapLayer(@Nullable GasPriceMapViewModel2 item);

    public abstract void setBannerData(@Nullable SpotTitleViewModel item);

    public abstract void setRouteData(@Nullable ZoomButtonViewModel item);

    public abstract void setSpotData(@Nullable GasStationViewModel item);

    public abstract void setListData(@Nullable DefaultMapPartsViewModel item);

    public abstract void setOverlayData(@Nullable GasPriceMapViewModel item);

}
