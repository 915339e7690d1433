/*
 * Holds two captured values and a changed integer, and on invoke with a Composer and an Integer
 * forwards them to one of two static content functions chosen by mode. Mode 0 reads the captured
 * values as a FeatureCourseMagazine and a Function1, and every other mode reads them as a String
 * and an AvoidanceDetailState.PassTime.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import com.sysazo.local.bike.data.featurecourse.FeatureCourseMagazine;
import com.sysazo.local.bike.presentation.routesearch.result.AvoidanceDetailState;
import com.sysazo.local.bike.presentation.routesearch.result.compose.AvoidanceDetailSheetKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureCourseContentFunction implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Parameter order differs from storage. The first int becomes changed and the second becomes
     * mode, so (m, 5, 0, f) builds mode 0 with changed 5.
     */
    public FeatureCourseContentFunction(Object obj, int i, int i2, Object obj2) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                FeatureCourseMagazine featureCourseMagazine = (FeatureCourseMagazine) this.first;
                // A null second invoke argument throws NullPointerException at intValue, and
                // captured values of the wrong type throw ClassCastException.
                return FeatureCourseDetailScreenKt.recomposeMagazineContent(featureCourseMagazine, (Function1) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            }
            // Every mode other than 0, negative ones included, takes this branch.
            default:
                return AvoidanceDetailSheetKt.recomposePassTimeContent((String) this.first, (AvoidanceDetailState.PassTime) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
