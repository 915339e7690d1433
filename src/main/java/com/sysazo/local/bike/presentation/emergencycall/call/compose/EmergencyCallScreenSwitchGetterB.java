/*
 * Picks one of two no-argument calls by a selector fixed at construction: 0 returns
 * EmergencyCallScreenKt.onPreviewCompletedCallbackE, and every other value, negatives included,
 * returns DowngradeScreenKt.doNothing.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import com.sysazo.local.bike.presentation.mypage.downgrade.compose.DowngradeScreenKt;

import kotlin.jvm.functions.Function0;

public final class EmergencyCallScreenSwitchGetterB implements Function0 {
    public final int selector;

    public EmergencyCallScreenSwitchGetterB(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The selector is final, so each instance takes the same branch on every invoke.
        switch (selector) {
            case 0:
                return EmergencyCallScreenKt.onPreviewCompletedCallbackE();
            default:
                return DowngradeScreenKt.doNothing();
        }
    }
}
