/*
 * A two-argument Compose lambda for preview content. Kind 0 calls
 * BikeCardKt.BikeCardPreviewContent, and any other kind calls
 * PublishedRidersRouteFilterScreenPreviewEntry; each receives the stored flags, the Composer and
 * the unboxed Integer.
 */
package com.sysazo.local.bike.presentation.mypage.common.compose;

import com.sysazo.local.bike.presentation.ridersroute.filter.compose.PublishedRidersRouteFilterScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BikeCardContentLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final int flags;

    /**
     * The first int is flags and the second is kind, so (0, 1) renders the filter-screen preview
     * with flags 0.
     */
    public BikeCardContentLambda(int i, int i2) {
        this.kind = i2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return BikeCardKt.BikeCardPreviewContent(this.flags, composer, intValue);
            default:
                return PublishedRidersRouteFilterScreenKt.PublishedRidersRouteFilterScreenPreviewEntry(this.flags, composer, intValue);
        }
    }
}
