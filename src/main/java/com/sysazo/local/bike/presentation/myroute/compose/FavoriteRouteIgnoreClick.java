/*
 * Stateless Function1 that casts its argument to FavoriteRoute and returns
 * FavoriteRouteScreenKt.ignoreFavoriteRouteClick applied to it. Any other type throws
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import com.sysazo.local.bike.data.my.FavoriteRoute;

import kotlin.jvm.functions.Function1;

public final class FavoriteRouteIgnoreClick implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return FavoriteRouteScreenKt.ignoreFavoriteRouteClick((FavoriteRoute) obj);
    }
}
