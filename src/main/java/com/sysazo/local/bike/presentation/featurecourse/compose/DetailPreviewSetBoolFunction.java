/*
 * Forwards a Function2 call to a static preview handler and swaps the order, since the first
 * argument is the Boolean and the second is the Set.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class DetailPreviewSetBoolFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException on a null first argument, and the Set cast does not
        // check element types.
        boolean booleanValue = (Boolean) obj;
        return FeatureCourseDetailScreenKt$FeatureCourseDetailContentPreview$1.onCheckedSpotsChanged((Set) obj2, booleanValue);
    }
}
