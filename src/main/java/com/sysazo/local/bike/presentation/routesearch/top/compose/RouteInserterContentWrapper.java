/*
 * Holds a Modifier, a callback and an int. On invoke it passes them, with the given Composer and
 * int, to recomposeRouteInserter.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RouteInserterContentWrapper implements Function2 {
    public final androidx.compose.ui.Modifier f$1;
    public final Function0 f$2;
    public final int f$0;

    public RouteInserterContentWrapper(int changed, androidx.compose.ui.Modifier modifier, Function0 function0) {
        this.f$1 = modifier;
        this.f$2 = function0;
        this.f$0 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, or the cast or unboxing throws. The captured int goes
        // third, ahead of the Composer.
        return RouteSearchTopItemRouteInserterKt.recomposeRouteInserter(this.f$1, this.f$2, this.f$0, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
    }
}
