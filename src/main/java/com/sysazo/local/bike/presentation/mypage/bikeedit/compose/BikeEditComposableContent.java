/*
 * Adapts two composable calls to Function2 and picks one by classId: 0 calls
 * BikeEditScreenKt.composableContent, and any other value calls
 * WindDisasterStartDialogKt.NoRoadNamePreviewContent. Both receive the stored flags, the Composer
 * and the int argument.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import com.sysazo.local.bike.presentation.routesearch.result.compose.WindDisasterStartDialogKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BikeEditComposableContent implements Function2 {

    public final int classId;
    public final int flags;

    /**
     * The constructor arguments run opposite to the field order, so new
     * BikeEditComposableContent(5, 0) stores flags 5 and classId 0.
     */
    public BikeEditComposableContent(int i, int i2) {
        this.classId = i2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        // Unboxing means a null second argument throws NullPointerException, and a non-Integer
        // argument throws ClassCastException.
        int intValue = (Integer) obj2;
        switch (classId) {
            case 0:
                return BikeEditScreenKt.composableContent(this.flags, composer, intValue);
            default:
                return WindDisasterStartDialogKt.NoRoadNamePreviewContent(this.flags, composer, intValue);
        }
    }
}
