/*
 * A one-argument callback that casts its argument to MyRoute and hands it to
 * ComposableSingletons$SavedRouteScreenKt$2.onRouteRemoved, returning that result.
 */
package com.sysazo.local.bike.presentation.savedroute.compose;

import com.sysazo.local.bike.data.my.MyRoute;

import kotlin.jvm.functions.Function1;

public final class SavedRouteMyRouteDeleteFunction1 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$SavedRouteScreenKt$2.onRouteRemoved((MyRoute) obj);
    }
}
