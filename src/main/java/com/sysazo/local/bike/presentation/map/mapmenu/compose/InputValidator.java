/*
 * Stateless zero-argument function; invoke returns the result of
 * MapMenuNaviControllSectionKt.previewRouteResearch unchanged.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import kotlin.jvm.functions.Function0;

public final class InputValidator implements Function0 {
    @Override
    public final Object invoke() { 
        return MapMenuNaviControllSectionKt.previewRouteResearch();
    }
}
