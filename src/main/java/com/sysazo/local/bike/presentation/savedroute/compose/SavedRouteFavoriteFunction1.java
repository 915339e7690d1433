/*
 * A one-argument callback that casts its argument to FavoriteRoute and passes it to
 * ComposableSingletons$SavedRouteScreenKt$3.onFavoriteRouteSelected. Any other argument type
 * throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.savedroute.compose;

import com.sysazo.local.bike.data.my.FavoriteRoute;

import kotlin.jvm.functions.Function1;

public final class SavedRouteFavoriteFunction1 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$SavedRouteScreenKt$3.onFavoriteRouteSelected((FavoriteRoute) obj);
    }
}
