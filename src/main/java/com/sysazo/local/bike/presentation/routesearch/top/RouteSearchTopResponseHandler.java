/*
 * Wraps RouteSearchTopViewModel.applyContentsResponse as a Kotlin Function1 that takes a
 * ContentsResponse. The coordinate captured at construction goes with it, placed first and before
 * the view model, so each handler serves the one coordinate it was built with.
 */
package com.sysazo.local.bike.presentation.routesearch.top;

import com.sysazo.local.bike.data.ContentsResponse;
import com.sysazo.local.bike.data.Coord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteSearchTopResponseHandler implements Function1 {
    public final Coord coord;
    public final RouteSearchTopViewModel viewModel;

    public RouteSearchTopResponseHandler(Coord coord, RouteSearchTopViewModel viewModel) {
        this.coord = coord;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        RouteSearchTopViewModel viewModel = this.viewModel;
        ContentsResponse response = (ContentsResponse) o;
        RouteSearchTopViewModel.applyContentsResponse(coord, viewModel, response);
        return Unit.INSTANCE;
    }
}
