/*
 * A stateless Function0 whose invoke returns whatever
 * ComposableSingletons$FloodMapMarkerDialogKt$2.invokeLambda returns.
 */
package com.sysazo.local.bike.presentation.map.showmap.compose;

import kotlin.jvm.functions.Function0;

public final class FloodMapMarkerDialogContentProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$FloodMapMarkerDialogKt$2.invokeLambda();
    }
}
