/*
 * Function0 that runs one of two calls, chosen by lambdaId, on the captured object. Id 0 opens the
 * retention dialog on a MutableState. Any other id selects compass mode through a Function1.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug.compose;

import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuNaviModeSelectorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class DelegatingScreenInvoker implements Function0 {
    // Selects which wrapped call invoke() performs.
    public final int lambdaId;
    /**
     * Its type must match the cast in the branch that lambdaId selects, otherwise invoke throws
     * ClassCastException.
     */
    public final Object captured;

    public DelegatingScreenInvoker(Object obj, int id) {
        this.lambdaId = id;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // Id 0 requires captured to be an MutableState.
                return EmergencyCallDebugScreenKt.openRetentionDialog((MutableState) this.captured);
            default:
                // Every id other than 0 lands here, so captured must then be a Function1.
                return MapMenuNaviModeSelectorKt.selectCompassMode((Function1) this.captured);
        }
    }
}
