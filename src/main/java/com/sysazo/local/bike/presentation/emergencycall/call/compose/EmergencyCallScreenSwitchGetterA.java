/*
 * Picks one of two no-argument calls by a selector fixed at construction: 0 returns
 * EmergencyCallScreenKt.onPreviewFailedCancel, and every other value, negatives included, returns
 * MapMenuCustomPaletteSelectorKt.doNothing.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuCustomPaletteSelectorKt;

import kotlin.jvm.functions.Function0;

public final class EmergencyCallScreenSwitchGetterA implements Function0 {
    public final int selector;

    public EmergencyCallScreenSwitchGetterA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The selector is final, so each instance takes the same branch on every invoke.
        switch (selector) {
            case 0:
                return EmergencyCallScreenKt.onPreviewFailedCancel();
            default:
                return MapMenuCustomPaletteSelectorKt.doNothing();
        }
    }
}
