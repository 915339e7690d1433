/*
 * Function0 adapter that forwards invoke to noOpAction1 in the screen's singletons holder and
 * returns its result.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug.compose;

import kotlin.jvm.functions.Function0;

public final class NoOpAction1Invoker implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallDebugScreenKt$5.noOpAction1();
    }
}
