/*
 * Function0 whose invoke calls ComposableSingletons$MyRouteEditScreenKt$5.ignoreSaveDismiss and
 * returns that call's result.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import kotlin.jvm.functions.Function0;

public final class Singletons5IgnoreSaveDismiss implements Function0 {

    @Override
    public final Object invoke() {
        return ComposableSingletons$MyRouteEditScreenKt$5.ignoreSaveDismiss();
    }
}
