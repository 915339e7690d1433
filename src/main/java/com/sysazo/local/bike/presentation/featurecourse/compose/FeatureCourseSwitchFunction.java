/*
 * Captures a changed integer and a mode. On invoke with a Composer and an Integer it calls one of
 * two static composable functions and forwards changed along with both arguments.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import com.sysazo.local.bike.presentation.routesearch.result.compose.AvoidanceDetailSheetKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FeatureCourseSwitchFunction implements Function2 {
    public final int mode;
    public final int changed;

    /**
     * The first constructor argument is stored as changed and the second as mode, so (3, 0)
     * selects the detail screen content with changed 3.
     */
    public FeatureCourseSwitchFunction(int i, int i2) {
        this.mode = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // mode selects which composable is restarted
        switch (this.mode) {
            case 0:
                return FeatureCourseDetailScreenKt.recomposeDetailScreenContent(this.changed, composer, ((Integer) obj2).intValue());
            // Any mode other than 0 goes to the avoidance detail sheet, and a null Integer
            // argument throws NullPointerException at intValue.
            default:
                return AvoidanceDetailSheetKt.recomposeAvoidanceDetailSheet(this.changed, composer, ((Integer) obj2).intValue());
        }
    }
}
