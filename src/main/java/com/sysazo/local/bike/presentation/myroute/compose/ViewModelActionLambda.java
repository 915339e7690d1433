/*
 * A Function0 holding a ViewModel and an int variant. Variant 0 casts it to FavoriteRouteViewModel
 * and returns FavoriteRouteScreenKt.forwardScrollChanged for it, and any other value casts it to
 * RouteResultViewModel and returns onWindDisasterStartDialogRequested.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.presentation.myroute.FavoriteRouteViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionLambda implements Function0 {

    // Selects which of the shared lambda bodies this instance runs.
    public final int variant;
    /**
     * Typed only as ViewModel, so the concrete subclass must match variant. For example, a
     * FavoriteRouteViewModel paired with variant 1 throws ClassCastException on invoke.
     */
    public final ViewModel owner;

    public ViewModelActionLambda(ViewModel _owner, int i) {
        this.variant = i;
        this.owner = _owner;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FavoriteRouteScreenKt.forwardScrollChanged((FavoriteRouteViewModel) this.owner);
            default:
                return RouteResultViewModel.onWindDisasterStartDialogRequested((RouteResultViewModel) this.owner);
        }
    }
}
