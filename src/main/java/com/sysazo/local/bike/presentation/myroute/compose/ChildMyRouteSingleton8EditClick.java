/*
 * Stateless Function1 that passes its argument, cast to MyRoute, to
 * ComposableSingletons$ChildMyRouteScreenKt$8.onEditClick and returns that result. A wrong type
 * fails the cast.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import com.sysazo.local.bike.data.my.MyRoute;

import kotlin.jvm.functions.Function1;

public final class ChildMyRouteSingleton8EditClick implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$ChildMyRouteScreenKt$8.onEditClick((MyRoute) obj);
    }
}
