/*
 * Wraps one no-argument callback. When $id is 0 it hands the callback to invokeOnClick and returns
 * that result. Any other $id calls the callback directly and returns Unit.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteSearchTopFunctionWrapper implements Function0 {
    public final int $id;
    public final Function0 f$0;

    public RouteSearchTopFunctionWrapper(int id, Function0 function0) {
        this.$id = id;
        this.f$0 = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return RouteSearchTopSectionPrioritySelectorKt.invokeOnClick(this.f$0);
            default:
                // The callback's own return value is dropped, and Unit is returned in its place.
                this.f$0.invoke();
                return Unit.INSTANCE;
        }
    }
}
