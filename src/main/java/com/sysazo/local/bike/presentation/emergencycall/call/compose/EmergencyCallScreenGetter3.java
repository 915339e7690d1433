/*
 * Wraps EmergencyCallScreenKt.onPreviewInitSlide as a stateless Function0 whose invoke returns
 * that call's result.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import kotlin.jvm.functions.Function0;

public final class EmergencyCallScreenGetter3 implements Function0 {
    @Override
    public final Object invoke() {
        return EmergencyCallScreenKt.onPreviewInitSlide();
    }
}
