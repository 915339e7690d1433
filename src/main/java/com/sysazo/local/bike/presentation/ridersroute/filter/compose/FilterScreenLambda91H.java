/*
 * Adapts a one-argument Kotlin function by casting its argument to Integer and passing it to
 * onSelectCountChange on the $9 singletons class.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter.compose;

import kotlin.jvm.functions.Function1;

public final class FilterScreenLambda91H implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$PublishedRidersRouteFilterScreenKt$9.onSelectCountChange((Integer) obj);
    }
}
