/*
 * Zero-argument Function0 with no fields; each invoke() returns whatever
 * ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeLongLabelFormatter() returns,
 * unchanged.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function0;

public final class LongLabelFormatter implements Function0 {
    public LongLabelFormatter() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeLongLabelFormatter();
    }
}
