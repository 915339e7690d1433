/*
 * Forwards a Function2 call to a static handler and swaps the order, since the first argument is
 * the Boolean flag and the second is the Set.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons7SetBoolFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if the first argument is null, and the raw Set cast
        // checks no element types.
        boolean booleanValue = (Boolean) obj;
        return ComposableSingletons$FeatureCourseDetailScreenKt$7.onSelectionFilterChanged((Set) obj2, booleanValue);
    }
}
