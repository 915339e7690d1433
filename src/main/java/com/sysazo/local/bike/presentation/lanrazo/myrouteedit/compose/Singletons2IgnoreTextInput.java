/*
 * Function1 that casts its argument to String, passes it to
 * ComposableSingletons$MyRouteEditScreenKt$2.ignoreTextInput and returns that result.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import kotlin.jvm.functions.Function1;

public final class Singletons2IgnoreTextInput implements Function1 {

    @Override
    public final Object invoke(Object text) {
        return ComposableSingletons$MyRouteEditScreenKt$2.ignoreTextInput((String) text);
    }
}
