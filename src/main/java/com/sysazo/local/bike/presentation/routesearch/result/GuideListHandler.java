/*
 * Success callback bound to a RouteResultViewModel, a Spot and a RouteSummaryGuideItemViewModel.Ic
 * item. When it receives a List, it passes all four to RouteResultViewModel.showIcSpotDetail2.
 * ConsumerDispatcher with kind 0 casts its function to this class.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GuideListHandler implements Function1 {
    public final RouteSummaryGuideItemViewModel.Ic guideItem;
    public final Spot spot;
    public final RouteResultViewModel viewModel;

    public GuideListHandler(RouteResultViewModel routeResultViewModel, Spot spot, RouteSummaryGuideItemViewModel.Ic ic) {
        this.viewModel = routeResultViewModel;
        this.spot = spot;
        this.guideItem = ic;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RouteResultViewModel.showIcSpotDetail2(this.viewModel, this.spot, this.guideItem, (List) obj);
    }
}
