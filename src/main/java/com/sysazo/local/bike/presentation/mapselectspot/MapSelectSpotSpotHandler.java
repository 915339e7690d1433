/*
 * A Function1 that dispatches on the kind given at construction. Kind 0 passes a Spot, with the
 * stored target as a MapSelectSpotViewModel, to MapSelectSpotViewModel.handleSetClick. Any other
 * kind passes a Throwable, with the target as a NaviPartsToggleAction, to
 * TrafficTextHighwayViewModel.failAndComplete.
 */
package com.sysazo.local.bike.presentation.mapselectspot;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.traffictext.highway.TrafficTextHighwayViewModel;

import kotlin.jvm.functions.Function1;

import navi.NaviPartsToggleAction;

public final class MapSelectSpotSpotHandler implements Function1 {
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match the kind or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public MapSelectSpotSpotHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MapSelectSpotViewModel.handleSetClick((MapSelectSpotViewModel) this.target, (Spot) obj);
            default:
                return TrafficTextHighwayViewModel.failAndComplete((NaviPartsToggleAction) this.target, (Throwable) obj);
        }
    }
}
