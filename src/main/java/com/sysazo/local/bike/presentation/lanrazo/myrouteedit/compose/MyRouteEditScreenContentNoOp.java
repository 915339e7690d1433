/*
 * Function0 whose invoke calls MyRouteEditScreenKt.onContentNoOp and returns its result, so that
 * call can be handed over as a callback.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose;

import kotlin.jvm.functions.Function0;

public final class MyRouteEditScreenContentNoOp implements Function0 {

    @Override
    public final Object invoke() {
        return MyRouteEditScreenKt.onContentNoOp();
    }
}
