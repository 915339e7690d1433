/*
 * Adapts a one-argument Kotlin callback: invoke casts its argument to RoutePriority and returns
 * whatever onPrioritySelected gives for it.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import com.sysazo.local.bike.data.route.RoutePriority;

import kotlin.jvm.functions.Function1;

public final class PrioritySelectorItemLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a RoutePriority, other than null, throws ClassCastException
        // here.
        return ComposableSingletons$RouteSearchTopSectionPrioritySelectorKt$1.onPrioritySelected((RoutePriority) obj);
    }
}
