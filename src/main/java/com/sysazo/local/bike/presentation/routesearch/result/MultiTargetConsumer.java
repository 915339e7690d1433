/*
 * One-argument callback with three branches chosen by kind. Kind 0 passes a List to
 * RouteResultViewModel.onListUpdated, and kind 1 passes a TrafficMapBinding2 to
 * TrafficMapFragment.handleTrafficMapBinding. Any other kind stores the received IntSize in a
 * Compose MutableState.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.sysazo.local.bike.presentation.trafficmap.TrafficMapFragment;

import app.databinding.TrafficMapBinding2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiTargetConsumer implements Function1 {
    public final int kind;
    public final Object target;

    public MultiTargetConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RouteResultViewModel.onListUpdated((RouteResultViewModel) this.target, (List) obj);
            case 1:
                return TrafficMapFragment.handleTrafficMapBinding((TrafficMapFragment) this.target, (TrafficMapBinding2) obj);
            // For every kind other than 0 and 1, the target must be a MutableState. The branch
            // returns Unit instead of a handler's result.
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue((androidx.compose.ui.unit.IntSize) obj);
                return Unit.INSTANCE;
        }
    }
}
