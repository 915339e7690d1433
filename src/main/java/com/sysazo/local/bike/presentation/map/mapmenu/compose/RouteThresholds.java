/*
 * One-argument function that casts its argument to MapCustomPalette4th, which throws
 * ClassCastException for other types, and returns MapMenuCustomPaletteSelectorKt.ignorePalette's
 * result.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.local.bike.data.setting.MapCustomPalette4th;

import kotlin.jvm.functions.Function1;

public final class RouteThresholds implements Function1 {
    @Override
    public final Object invoke(Object value) { 
        return MapMenuCustomPaletteSelectorKt.ignorePalette((MapCustomPalette4th)value);
    }
}
