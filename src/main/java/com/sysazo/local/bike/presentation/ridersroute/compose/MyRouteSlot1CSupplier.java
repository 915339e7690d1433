/*
 * Stateless Function0 that returns the result of ComposableSingletons$MyRouteCardKt$1.noOpThird()
 * each time it is invoked.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose;

import kotlin.jvm.functions.Function0;

public final class MyRouteSlot1CSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$MyRouteCardKt$1.noOpThird();
    }
}
