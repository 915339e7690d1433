/*
 * Adapts a Kotlin one-argument function call into a call of
 * TrafficTextHighwayViewModel.unwrapPage, passing the captured view model and the argument cast to
 * Pair, and returning its result.
 */
package com.sysazo.local.bike.presentation.traffictext.highway;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class HighwayPairHandler implements Function1 {
    public final TrafficTextHighwayViewModel viewModel;

    public HighwayPairHandler(TrafficTextHighwayViewModel trafficTextHighwayViewModel) {
        this.viewModel = trafficTextHighwayViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return TrafficTextHighwayViewModel.unwrapPage(this.viewModel, (Pair) obj);
    }
}
