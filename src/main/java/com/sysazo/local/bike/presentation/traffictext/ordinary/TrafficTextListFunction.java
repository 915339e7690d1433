/*
 * A Kotlin function that casts its argument to List and passes it, along with the held view model,
 * to TrafficTextOrdinaryViewModel.onListResult, returning that call's result.
 * TrafficTextListConsumer's kind 0 case hands functions of this type to invokeListFunction.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TrafficTextListFunction implements Function1 {
    public final TrafficTextOrdinaryViewModel viewModel;

    public TrafficTextListFunction(TrafficTextOrdinaryViewModel trafficTextOrdinaryViewModel) {
        this.viewModel = trafficTextOrdinaryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return TrafficTextOrdinaryViewModel.onListResult(this.viewModel, (List) obj);
    }
}
