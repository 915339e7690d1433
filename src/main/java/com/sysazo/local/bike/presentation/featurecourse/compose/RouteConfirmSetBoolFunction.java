/*
 * Forwards a Function2 call to a static route-confirm handler and swaps the order, since the first
 * argument is the Boolean and the second is the Set.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class RouteConfirmSetBoolFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException when the first argument is null.
        boolean booleanValue = (Boolean) obj;
        return ComposableSingletons$FeatureCourseRouteConfirmDialogKt$2.onRouteOptionsChanged((Set) obj2, booleanValue);
    }
}
