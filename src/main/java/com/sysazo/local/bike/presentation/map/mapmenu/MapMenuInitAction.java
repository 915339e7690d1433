/*
 * A no-argument function whose invoke returns what MapMenuViewModel.onRainModeClicked returns.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import kotlin.jvm.functions.Function0;

public final class MapMenuInitAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MapMenuViewModel.onRainModeClicked();
    }
}
