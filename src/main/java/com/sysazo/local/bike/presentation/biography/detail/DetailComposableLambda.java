/*
 * Function2 that takes a Composer and a boxed Integer and routes to one of two composable
 * functions, chosen by a kind fixed at construction, passing along a captured int.
 */
package com.sysazo.local.bike.presentation.biography.detail;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.map.showmap.compose.FloodMapMarkerDialogKt;

import kotlin.jvm.functions.Function2;

public final class DetailComposableLambda implements Function2 {
    public final int kind;
    public final int param;

    /**
     * Argument order is swapped: the first value becomes param and the second becomes kind.
     */
    public DetailComposableLambda(int i10, int i11) {
        this.kind = i11;
        this.param = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Shared lambda class: kind selects which composable is invoked.
        switch (i10) {
            // Only 0 reaches BiographyDetailScreenKt; any other kind value falls through to the
            // flood map dialog call.
            case 0:
                return BiographyDetailScreenKt.fieldDividerContent(this.param, composer, intValue);
            default:
                return FloodMapMarkerDialogKt.floodMapMarkerDialogPreviewLambda(this.param, composer, intValue);
        }
    }
}
