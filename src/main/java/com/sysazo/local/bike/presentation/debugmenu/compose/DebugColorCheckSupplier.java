/*
 * Wraps DebugColorCheckViewKt.colorCheckListPreviewAction as a no-argument Kotlin function and
 * returns its result on each invoke.
 */
package com.sysazo.local.bike.presentation.debugmenu.compose;

import kotlin.jvm.functions.Function0;

public final class DebugColorCheckSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DebugColorCheckViewKt.colorCheckListPreviewAction();
    }
}
