/*
 * Function1 that unboxes its Boolean argument, passes it to
 * ComposableSingletons$MyRouteEditScreenKt$2.ignoreEnabledChange and returns the result; a null
 * argument throws.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import kotlin.jvm.functions.Function1;

public final class Singletons2IgnoreEnabledChange implements Function1 {

    @Override
    public final Object invoke(Object enabled) {
        return ComposableSingletons$MyRouteEditScreenKt$2.ignoreEnabledChange(((Boolean) enabled).booleanValue());
    }
}
