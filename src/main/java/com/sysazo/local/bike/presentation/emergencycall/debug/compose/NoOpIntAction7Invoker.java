/*
 * Function1 adapter that casts its argument to Integer and returns noOpIntAction7's result. Any
 * argument that is not an Integer throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug.compose;

import kotlin.jvm.functions.Function1;

public final class NoOpIntAction7Invoker implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$EmergencyCallDebugScreenKt$5.noOpIntAction7((Integer) obj);
    }
}
