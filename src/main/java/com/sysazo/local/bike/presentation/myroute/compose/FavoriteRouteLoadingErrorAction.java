/*
 * Stateless Function0 whose invoke simply returns the result of
 * FavoriteRouteScreenKt.noOpLoadingErrorAction.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import kotlin.jvm.functions.Function0;

public final class FavoriteRouteLoadingErrorAction implements Function0 {

    @Override
    public final Object invoke() {
        return FavoriteRouteScreenKt.noOpLoadingErrorAction();
    }
}
