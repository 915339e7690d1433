/*
 * Function2 that Compose invokes with a Composer and an int to redraw the emergency-call sheet
 * content. It passes the two captured callbacks and the captured changedFlags to
 * emergencyCallSheetScreenContent.
 */
package com.sysazo.local.bike.presentation.emergencycall.roadservice.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoadServiceSheetScreenLambda implements Function2 {
    /**
     * Change bits from the original call, passed unchanged alongside the Composer's own int.
     */
    public final int changedFlags;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public RoadServiceSheetScreenLambda(int changedFlags, Function0 onPrimary, Function0 onSecondary) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return EmergencyCallRoadServiceSheetScreenKt.emergencyCallSheetScreenContent(this.onPrimary, this.onSecondary, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
