/*
 * Two-argument function that picks a composable preview by a kind code fixed at construction. Kind
 * 0 calls MapMenuDarkModeSelectorKt.invokeMapMenuDarkModeSelectorPreview, and every other kind
 * calls DowngradeScreenKt.mainBikeSelectorDialogPreview, each with the stored value, the Composer
 * and the int.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.local.bike.presentation.mypage.downgrade.compose.DowngradeScreenKt;

import kotlin.jvm.functions.Function2;

public final class DarkModeSelectorPreviewLambda implements Function2 {
    public final int kind;
    public final int value;

    public DarkModeSelectorPreviewLambda(int value, int kind) { 
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1) { 
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
        // A non-Composer first argument fails the cast above, and a null or non-Integer second
        // argument fails here.
        final int intValue = (Integer)p1;
        switch(kind) {
        case 0:
            return MapMenuDarkModeSelectorKt.invokeMapMenuDarkModeSelectorPreview(value, composer, intValue);
        default:
            return DowngradeScreenKt.mainBikeSelectorDialogPreview(value, composer, intValue);
        }
    }
}
