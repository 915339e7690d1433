/*
 * Wraps RouteSearchTopViewModel.applyList as a Kotlin Function1. The argument must be a List and
 * is passed along with the captured view model, and Unit is returned.
 */
package com.sysazo.local.bike.presentation.routesearch.top;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteSearchTopListHandler implements Function1 {
    public final RouteSearchTopViewModel viewModel;

    public RouteSearchTopListHandler(RouteSearchTopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        RouteSearchTopViewModel.applyList(viewModel, (List) o);
        return Unit.INSTANCE;
    }
}
