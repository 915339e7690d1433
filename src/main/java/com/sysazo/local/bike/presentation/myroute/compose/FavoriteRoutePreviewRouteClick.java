/*
 * Stateless Function1 that casts its argument to FavoriteRoute and returns
 * FavoriteRouteScreenKt$FavoriteRouteContentPreview$1.onFavoriteRouteClick for it. A
 * non-FavoriteRoute argument throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import com.sysazo.local.bike.data.my.FavoriteRoute;

import kotlin.jvm.functions.Function1;

public final class FavoriteRoutePreviewRouteClick implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return FavoriteRouteScreenKt$FavoriteRouteContentPreview$1.onFavoriteRouteClick((FavoriteRoute) obj);
    }
}
