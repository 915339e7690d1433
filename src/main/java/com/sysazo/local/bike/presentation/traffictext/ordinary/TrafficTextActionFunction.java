/*
 * A Function1 whose kind picks the target's role. For kind 0, a Pair goes to
 * TrafficTextOrdinaryViewModel.onPairResult together with the held view model, and that call's
 * result is returned. For any other kind, the target is a RootViewModel and a MapResult reports
 * the reroute outcome to its passedNearbyViaViewModel.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.map.control.MapResult;

public final class TrafficTextActionFunction implements Function1 {
    public final int kind;
    public final ViewModel target;

    public TrafficTextActionFunction(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 serves the traffic text view model, any other kind reports a reroute result to the root view model
        switch (this.kind) {
            case 0:
                return TrafficTextOrdinaryViewModel.onPairResult((TrafficTextOrdinaryViewModel) this.target, (Pair) obj);
            default:
                RootViewModel rootViewModel = (RootViewModel) this.target;
                MapResult mapResult = (MapResult) obj;
                // Only a MapResultSuccess counts as completion. Every other MapResult subtype, and
                // also a null argument, leads to onFailedReroute.
                if (mapResult instanceof MapResult.MapResultSuccess) {
                    rootViewModel.passedNearbyViaViewModel.onCompleteReroute();
                } else {
                    rootViewModel.passedNearbyViaViewModel.onFailedReroute();
                }
                // The reroute branch has no value of its own, so it returns Kotlin's Unit to meet
                // the Function1 contract.
                return Unit.INSTANCE;
        }
    }
}
