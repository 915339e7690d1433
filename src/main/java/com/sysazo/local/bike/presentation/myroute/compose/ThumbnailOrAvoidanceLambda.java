/*
 * A Function0 holding one untyped target and an int variant. Variant 0 casts the target to
 * ArrivalTimeScope and returns ChildMyRouteScreenKt.clearThumbnailPath for it, and every other
 * value casts it to RouteResultFragment and returns showAvoidanceDetailInfo.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;

import scope.ArrivalTimeScope;

import kotlin.jvm.functions.Function0;

public final class ThumbnailOrAvoidanceLambda implements Function0 {

    // Selects which of the shared lambda bodies this instance runs.
    public final int variant;
    /**
     * Must be an ArrivalTimeScope when variant is 0 and a RouteResultFragment otherwise. A
     * mismatch fails only at invoke time.
     */
    public final Object newRaidDriverRouteId;

    public ThumbnailOrAvoidanceLambda(Object obj, int i) {
        this.variant = i;
        this.newRaidDriverRouteId = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ChildMyRouteScreenKt.clearThumbnailPath((ArrivalTimeScope) this.newRaidDriverRouteId);
            default:
                return RouteResultFragment.showAvoidanceDetailInfo((RouteResultFragment) this.newRaidDriverRouteId);
        }
    }
}
