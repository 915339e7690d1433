/*
 * Pairs a view model with a list, so that a Throwable passed to invoke goes with both to
 * RouteArrangeViewModel.onRouteSearchError, whose result is returned.
 */
package com.sysazo.local.bike.presentation.routearrange;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final RouteArrangeViewModel viewModel;
    public final List items;

    public ErrorHandler(RouteArrangeViewModel viewModel, List list) {
        this.viewModel = viewModel;
        this.items = list;
    }

    @Override
    public final Object invoke(Object param1) {
        List list = this.items;
        return RouteArrangeViewModel.onRouteSearchError(viewModel, list, (Throwable) param1);
    }
}
