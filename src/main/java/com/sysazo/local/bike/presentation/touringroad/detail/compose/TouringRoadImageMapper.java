/*
 * Adapts the Kotlin one-argument function type to TouringRoadDetailScreenKt.ignoreImageClick. The
 * argument is cast to TouringRoadImage, so any other type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.touringroad.detail.compose;

import com.sysazo.local.bike.data.touringroad.TouringRoadImage;

import kotlin.jvm.functions.Function1;

public final class TouringRoadImageMapper implements Function1 {

    @Override
    public final Object invoke(Object touringRoadImage) {
        return TouringRoadDetailScreenKt.ignoreImageClick((TouringRoadImage) touringRoadImage);
    }
}
