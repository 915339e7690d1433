package com.sysazo.local.bike.presentation.savedroute.compose;

import kotlin.jvm.functions.Function1;

// Passes the selected index on to the second tab handler.
public final class SavedRouteIndexLabelFunction1 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // As with the first tab, a non-Integer argument throws ClassCastException.
        return ComposableSingletons$SavedRouteScreenKt$1.onSecondTabSelected((Integer) obj);
    }
}
