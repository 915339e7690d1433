/*
 * Function0 whose invoke calls ComposableSingletons$MyRouteEditScreenKt$4.ignoreRetryClick and
 * returns that call's result.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import kotlin.jvm.functions.Function0;

public final class Singletons4IgnoreRetryClick implements Function0 {

    @Override
    public final Object invoke() {
        return ComposableSingletons$MyRouteEditScreenKt$4.ignoreRetryClick();
    }
}
