/*
 * Function0 that runs one of two actions on its target, chosen by kind: 0 passes the target to the
 * screen's close callback helper, and anything else clicks the spot.
 */
package com.sysazo.local.bike.presentation.emergencycall.roadservice.compose;

import app.navi.guidance.ArrivalTimeSpotUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoadServiceSheetActionLambda implements Function0 {
    // Selects which action this lambda performs.
    public final int kind;
    public final Object target;

    public RoadServiceSheetActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EmergencyCallRoadServiceSheetScreenKt.invokeCloseCallback((Function0) this.target);
            // Every nonzero kind lands here, so target must then be an ArrivalTimeSpotUiModel or
            // the cast throws.
            default:
                ((ArrivalTimeSpotUiModel) this.target).onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
