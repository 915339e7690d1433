/*
 * RxJava Action that, each time it runs, calls RouteResultViewModel.handleRouteSearchComplete with
 * the view model given at construction.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

public final class ViewModelRunnable implements io.reactivex.functions.Action {
    public final RouteResultViewModel viewModel;

    public ViewModelRunnable(RouteResultViewModel routeResultViewModel) {
        this.viewModel = routeResultViewModel;
    }

    @Override
    public final void run() {
        RouteResultViewModel.handleRouteSearchComplete(this.viewModel);
    }
}
