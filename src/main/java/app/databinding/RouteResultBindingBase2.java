/*
 * Holds the views and included bindings of the route result sheet for each layout variant that
 * extends it. The constructor only stores what the variant maps and hands over. It passes
 * localFieldCount through, so each variant sizes its own set of observed fields. Binding the view
 * model is left to the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

/**
 * Base binding of widget_route_result_bottom_sheet, the route result's detail sheet. The portrait
 * layout (RouteResultBottomSheetBinding2) has the sheet handle and the caution tab's divider and
 * indicator; the landscape one (RouteResultBinding4) has the toolbar instead. A view or include
 * that a layout lacks stays null.
 */
public abstract class RouteResultBindingBase2 extends ViewDataBinding {

    public final LinearLayout avoidingConditionLayout;

    public final WidgetBottomSheetHandleBinding bottomSheetHandleBinding;

    public final View cautionDivider;

    public final FrameLayout loadingLayout;

    public final RecyclerView routeDetailList;

    /**
     * Four fields hold bindings of included layouts rather than views: this one,
     * bottomSheetHandleBinding, detailSummary and toolbar. Reach their views through those
     * bindings.
     */
    public final BaseRouteResultBinding billingNote;

    public final LinearLayout sectionRouteTypeLayout;

    public final RouteSummaryBinding detailSummary;

    public final View cautionTabIndicator;

    public final TabLayout tabLayout;

    public final RouteResultBinding7 toolbar;

    /**
     * Public and not final. Nothing in this class writes it, so it stays null until a subclass or
     * a caller sets it.
     */
    public RouteResultViewModel viewModel;

    public RouteResultBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout avoidingConditionLayout, WidgetBottomSheetHandleBinding bottomSheetHandleBinding,
            View cautionDivider, FrameLayout loadingLayout, RecyclerView routeDetailList,
            BaseRouteResultBinding billingNote, LinearLayout sectionRouteTypeLayout,
            RouteSummaryBinding detailSummary, View cautionTabIndicator, TabLayout tabLayout,
            RouteResultBinding7 toolbar) {
        // localFieldCount goes to the base unchanged, so a variant must register only ids below
        // the count it passes.
        super(bindingComponent, root, localFieldCount);
        this.avoidingConditionLayout = avoidingConditionLayout;
        this.bottomSheetHandleBinding = bottomSheetHandleBinding;
        this.cautionDivider = cautionDivider;
        this.loadingLayout = loadingLayout;
        this.routeDetailList = routeDetailList;
        this.billingNote = billingNote;
        this.sectionRouteTypeLayout = sectionRouteTypeLayout;
        this.detailSummary = detailSummary;
        this.cautionTabIndicator = cautionTabIndicator;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RouteResultViewModel viewModel);
}
