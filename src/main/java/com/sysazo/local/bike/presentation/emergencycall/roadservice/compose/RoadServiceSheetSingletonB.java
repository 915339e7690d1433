/*
 * Stateless Function0 whose invoke returns what the sheet singletons' unitLambdaForOpenInsurance
 * helper returns, so it can be passed around as a callback.
 */
package com.sysazo.local.bike.presentation.emergencycall.roadservice.compose;

import kotlin.jvm.functions.Function0;

public final class RoadServiceSheetSingletonB implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallRoadServiceSheetScreenKt$3.unitLambdaForOpenInsurance();
    }
}
