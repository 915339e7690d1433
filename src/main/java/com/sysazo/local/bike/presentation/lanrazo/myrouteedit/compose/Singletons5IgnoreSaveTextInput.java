/*
 * Function1 that casts its argument to String, passes it to
 * ComposableSingletons$MyRouteEditScreenKt$5.ignoreSaveTextInput and returns that call's result.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import kotlin.jvm.functions.Function1;

public final class Singletons5IgnoreSaveTextInput implements Function1 {

    @Override
    public final Object invoke(Object text) {
        return ComposableSingletons$MyRouteEditScreenKt$5.ignoreSaveTextInput((String) text);
    }
}
