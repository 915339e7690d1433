/*
 * Casts its single argument to DisplayMode, which throws ClassCastException for other types, and
 * returns MapMenuNaviModeSelectorKt.previewModeSelected's result.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import my.DisplayMode;

import kotlin.jvm.functions.Function1;

public final class LaneInfo implements Function1 {
    @Override
    public final Object invoke(Object value) { 
        return MapMenuNaviModeSelectorKt.previewModeSelected((DisplayMode)value);
    }
}
