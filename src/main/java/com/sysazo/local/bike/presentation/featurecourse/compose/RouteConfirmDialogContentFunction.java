/*
 * Captures an int value, two flags and a changed integer, then on invoke forwards them with the
 * Composer and the Integer argument to one static route-confirm content function.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RouteConfirmDialogContentFunction implements Function2 {
    public final int value;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;

    /**
     * changed is the second constructor argument, but it is passed after both flags at the call
     * below.
     */
    public RouteConfirmDialogContentFunction(int value, int changed, boolean firstFlag, boolean secondFlag) {
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null Integer argument throws NullPointerException at intValue.
        return FeatureCourseRouteConfirmDialogKt.recomposeRouteConfirmContent(this.value, this.firstFlag, this.secondFlag, this.changed, composer, ((Integer) obj2).intValue());
    }
}
