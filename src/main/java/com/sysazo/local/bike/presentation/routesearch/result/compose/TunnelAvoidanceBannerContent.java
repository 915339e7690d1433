/*
 * Wraps a text, two no-argument callbacks and an int into a function of a Composer and an Integer.
 * Each call passes all of them to TunnelAvoidanceBannerKt.showDetectedBanner and returns its
 * result.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TunnelAvoidanceBannerContent implements Function2 {
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changedFlags;

    /**
     * The parameter order here (text, flags, first, second) differs from the order used in invoke,
     * so callers must follow this signature.
     */
    public TunnelAvoidanceBannerContent(String text, int changedFlags, Function0 firstAction, Function0 secondAction) {
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A p0 that is not a Composer or a p1 that is not an Integer throws ClassCastException,
        // and a null p1 throws NullPointerException on unboxing.
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        return TunnelAvoidanceBannerKt.showDetectedBanner(
                this.text,
                this.firstAction,
                this.secondAction,
                this.changedFlags,
                composer,
                changed
        );
    }
}
