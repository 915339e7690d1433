/*
 * Function2 that Compose calls with a Composer and an int to draw one of two parts of the
 * road-service sheet, chosen by kind. Kind 0 draws the close button from a captured Modifier and
 * click callback. Any other kind draws one arrival-time spot row from a spot model and its
 * goal/via type. In both cases the captured changedFlags are passed on, so the drawn call keeps
 * its caller's change state.
 */
package com.sysazo.local.bike.presentation.emergencycall.roadservice.compose;

import app.navi.guidance.ArrivalTimeListKt;
import app.navi.guidance.ArrivalTimeSpotUiModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import navi.GoalViaArrivalTimeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoadServiceSheetContentLambda implements Function2 {
    /**
     * Change bits captured at creation and passed on each time invoke runs.
     */
    public final int changedFlags;
    // Selects which composable this lambda invokes.
    public final int kind;
    public final Object namespace;
    public final Object target;

    public RoadServiceSheetContentLambda(Object target, int changedFlags, int kind, Object namespace) {
        this.kind = kind;
        this.target = target;
        this.namespace = namespace;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.target;
                Function0 function0 = (Function0) this.namespace;
                return EmergencyCallRoadServiceSheetScreenKt.closeButtonComposable(modifier, function0, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                ArrivalTimeSpotUiModel arrivalTimeSpotUiModel = (ArrivalTimeSpotUiModel) this.target;
                GoalViaArrivalTimeType goalViaArrivalTimeType = (GoalViaArrivalTimeType) this.namespace;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the low bit before updateChangedFlags marks the call as forced in
                // Compose, so SpotItem is not skipped when this lambda reruns.
                ArrivalTimeListKt.SpotItem(arrivalTimeSpotUiModel, goalViaArrivalTimeType, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
