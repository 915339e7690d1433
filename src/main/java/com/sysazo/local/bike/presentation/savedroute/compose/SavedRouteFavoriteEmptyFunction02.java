/*
 * A no-argument callback whose invoke forwards to
 * ComposableSingletons$SavedRouteScreenKt$3.onFavoriteBackClick and returns its result.
 */
package com.sysazo.local.bike.presentation.savedroute.compose;

import kotlin.jvm.functions.Function0;

public final class SavedRouteFavoriteEmptyFunction02 implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$SavedRouteScreenKt$3.onFavoriteBackClick();
    }
}
