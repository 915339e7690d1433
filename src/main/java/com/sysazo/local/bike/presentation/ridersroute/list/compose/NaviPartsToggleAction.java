/*
 * Stateless Function2 that casts both arguments to String and passes them in order to
 * ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeNaviPartsToggleAction; a
 * non-String argument throws ClassCastException before the call.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function2;

public final class NaviPartsToggleAction implements Function2 {
    public NaviPartsToggleAction() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ComposableSingletons$PublishedRidersRouteListScreenKt$5.invokeNaviPartsToggleAction((String) first, (String) second);
    }
}
