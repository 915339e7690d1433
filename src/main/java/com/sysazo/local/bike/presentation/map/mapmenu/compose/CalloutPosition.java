/*
 * Stateless zero-argument function; invoke returns the result of
 * MapMenuNaviControllSectionKt.pausePreviewWholeRoute unchanged.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import kotlin.jvm.functions.Function0;

public final class CalloutPosition implements Function0 {
    @Override
    public final Object invoke() { 
        return MapMenuNaviControllSectionKt.pausePreviewWholeRoute();
    }
}
