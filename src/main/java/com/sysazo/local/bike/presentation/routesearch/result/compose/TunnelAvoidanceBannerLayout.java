/*
 * Wraps two no-argument callbacks and an int into a function of a Composer and an Integer. Each
 * call passes them to TunnelAvoidanceBannerKt.showAvoidingBanner and returns its result.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TunnelAvoidanceBannerLayout implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changedFlags;

    /**
     * The flags come first here but last in the call made by invoke.
     */
    public TunnelAvoidanceBannerLayout(int changedFlags, Function0 firstAction, Function0 secondAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A wrongly typed p0 or p1 throws ClassCastException, and a null p1 throws
        // NullPointerException on unboxing.
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        return TunnelAvoidanceBannerKt.showAvoidingBanner(
                this.firstAction,
                this.secondAction,
                this.changedFlags,
                composer,
                changed
        );
    }
}
