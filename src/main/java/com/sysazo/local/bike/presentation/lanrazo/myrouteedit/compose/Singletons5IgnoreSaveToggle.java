/*
 * Function1 that unboxes its Boolean argument, passes it to
 * ComposableSingletons$MyRouteEditScreenKt$5.ignoreSaveToggle and returns the result; a null
 * argument throws.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import kotlin.jvm.functions.Function1;

public final class Singletons5IgnoreSaveToggle implements Function1 {

    @Override
    public final Object invoke(Object checked) {
        return ComposableSingletons$MyRouteEditScreenKt$5.ignoreSaveToggle(((Boolean) checked).booleanValue());
    }
}
