/*
 * Captures an image URL, a radius and a dirty-flag int, and when invoked with a Composer and an
 * Integer forwards all five values to DowngradeScreenKt.bikeCircleImage.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DowngradeScreenContentLambda implements Function2 {
    public final String $imageUrl;
    public final float $radius;
    public final int $$dirty;

    /**
     * The constructor takes dirty before radius, while bikeCircleImage receives radius before
     * dirty.
     */
    public DowngradeScreenContentLambda(String str, int dirty, float radius) {
        this.$imageUrl = str;
        this.$radius = radius;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return DowngradeScreenKt.bikeCircleImage(this.$imageUrl, this.$radius, this.$$dirty, composer, intValue);
    }
}
