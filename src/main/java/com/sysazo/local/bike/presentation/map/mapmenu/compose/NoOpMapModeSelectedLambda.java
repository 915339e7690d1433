/*
 * One-argument function that casts its argument to MapMode, which throws ClassCastException for
 * other types, and returns MapMenuMapSwitchSelectorKt.ignoreMapModeSelected's result.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.local.bike.data.setting.MapMode;

import kotlin.jvm.functions.Function1;

public final class NoOpMapModeSelectedLambda implements Function1 {
    @Override
    public final Object invoke(Object value) { 
        return MapMenuMapSwitchSelectorKt.ignoreMapModeSelected((MapMode)value);
    }
}
