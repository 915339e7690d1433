/*
 * Stateless Function2 that casts both arguments to String and passes them, first then second, to
 * ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeItemClickListener; non-String
 * arguments throw ClassCastException.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements Function2 {
    public ItemClickListener() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$4.invokeItemClickListener((String) first, (String) second);
    }
}
