package com.sysazo.local.bike.presentation.savedroute.compose;

import kotlin.jvm.functions.Function1;

// Passes the selected index on to the first tab handler.
public final class SavedRouteIndexFunction1 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException when handed anything other than an Integer or null.
        return ComposableSingletons$SavedRouteScreenKt$1.onFirstTabSelected((Integer) obj);
    }
}
