/*
 * Function0 whose invoke calls ComposableSingletons$MyRouteEditScreenKt$2.ignoreDefaultAction and
 * returns that call's result unchanged.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import kotlin.jvm.functions.Function0;

public final class Singletons2IgnoreDefaultAction implements Function0 {

    @Override
    public final Object invoke() {
        return ComposableSingletons$MyRouteEditScreenKt$2.ignoreDefaultAction();
    }
}
