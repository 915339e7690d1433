/*
 * Function1 that unboxes its Boolean argument, passes it to
 * ComposableSingletons$MyRouteEditScreenKt$2.ignoreToggleChange and returns the result; a null
 * argument throws.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import kotlin.jvm.functions.Function1;

public final class Singletons2IgnoreToggleChange implements Function1 {

    @Override
    public final Object invoke(Object checked) {
        return ComposableSingletons$MyRouteEditScreenKt$2.ignoreToggleChange(((Boolean) checked).booleanValue());
    }
}
