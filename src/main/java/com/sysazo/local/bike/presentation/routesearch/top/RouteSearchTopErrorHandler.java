/*
 * Binds a Coord and a RouteSearchTopViewModel into a Kotlin Function1. It receives a Throwable,
 * passes it with the captured coordinate to RouteSearchTopViewModel.handleSearchError, and returns
 * Unit.
 */
package com.sysazo.local.bike.presentation.routesearch.top;

import com.sysazo.local.bike.data.Coord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteSearchTopErrorHandler implements Function1 {
    public final RouteSearchTopViewModel viewModel;
    public final Coord coord;

    public RouteSearchTopErrorHandler(Coord coord, RouteSearchTopViewModel viewModel) {
        this.viewModel = viewModel;
        this.coord = coord;
    }

    @Override
    public final Object invoke(Object o) {
        Coord coord = this.coord;
        Throwable error = (Throwable) o;
        RouteSearchTopViewModel.handleSearchError(viewModel, coord, error);
        return Unit.INSTANCE;
    }
}
