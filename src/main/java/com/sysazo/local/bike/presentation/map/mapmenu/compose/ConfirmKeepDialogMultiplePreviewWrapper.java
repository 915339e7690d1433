/*
 * Two-argument function that routes one composable call by a kind code fixed at construction. Kind
 * 0 reaches MapMenuDetailButtonSectionKt and every other kind reaches DowngradeScreenKt, each
 * given the stored value, the Composer and the int.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.local.bike.presentation.mypage.downgrade.compose.DowngradeScreenKt;

import kotlin.jvm.functions.Function2;

public final class ConfirmKeepDialogMultiplePreviewWrapper implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Parameters run value then kind, so (3, 0) stores value 3 and picks the first branch.
     */
    public ConfirmKeepDialogMultiplePreviewWrapper(int value, int kind) { 
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) { 
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
        // Unboxing throws if the second argument is null, and the cast fails if it is not an
        // Integer.
        final int intValue = (Integer)p1;
        switch(kind) {
        case 0:
            return MapMenuDetailButtonSectionKt.invokeMapMenuDetailButtonSectionPreview(value, composer, intValue);
        default:
            return DowngradeScreenKt.confirmKeepDialogMultiplePreview(value, composer, intValue);
        }
    }
}
