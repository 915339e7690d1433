/*
 * Wraps EmergencyCallScreenKt.onPreviewCallingHorizontalCallbackC as a stateless Function0 whose
 * invoke returns that call's result unchanged.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose;

import kotlin.jvm.functions.Function0;

public final class EmergencyCallScreenGetter14 implements Function0 {
    @Override
    public final Object invoke() {
        return EmergencyCallScreenKt.onPreviewCallingHorizontalCallbackC();
    }
}
