/*
 * Adapts a two-argument Kotlin function by casting both arguments to Integer and passing them, in
 * order, to onSliderRangeChange on the $8 singletons class.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter.compose;

import kotlin.jvm.functions.Function2;

public final class FilterScreenLambda82C implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$PublishedRidersRouteFilterScreenKt$8.onSliderRangeChange((Integer) obj, (Integer) obj2);
    }
}
