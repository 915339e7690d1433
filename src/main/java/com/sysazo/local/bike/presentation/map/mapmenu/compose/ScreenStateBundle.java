/*
 * Two-argument function that picks a composable preview by a kind code fixed at construction. Kind
 * 0 calls MapMenuNaviModeSelectorKt.invokePreview, and every other kind calls
 * RidersRouteShareDialogKt.recomposeRidersRouteShareDialogPreview, each with the stored value, the
 * Composer and the int.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.local.bike.presentation.ridersroute.list.compose.RidersRouteShareDialogKt;

import kotlin.jvm.functions.Function2;

public final class ScreenStateBundle implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Parameters run value then kind, so (5, 1) stores value 5 and takes the default branch.
     */
    public ScreenStateBundle(int value, int kind) { 
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) { 
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
        final int intValue = (Integer)p1;
        switch(kind) {
        case 0:
            return MapMenuNaviModeSelectorKt.invokePreview(value, composer, intValue);
        default:
            return RidersRouteShareDialogKt.recomposeRidersRouteShareDialogPreview(value, composer, intValue);
        }
    }
}
