/*
 * A Composer-and-int callback that captures page-indicator settings and, when invoked, returns the
 * result of MainBikeRegisterScreenKt.updatePageIndicator called with them.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class MainBikeRegisterContentLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;
    public final int $selectedPage;
    public final int $totalPages;

    /**
     * The argument order here differs from the forwarding order: modifier is last here but third
     * in the call made by invoke.
     */
    public MainBikeRegisterContentLambda(int changed, int changed1, int selectedPage, int totalPages, Modifier modifier) {
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$modifier = modifier;
        this.$selectedPage = selectedPage;
        this.$totalPages = totalPages;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 is unboxed, so a null argument throws NullPointerException.
        int intValue = (Integer) p2;
        return MainBikeRegisterScreenKt.updatePageIndicator(this.$$changed, this.$$changed1, this.$modifier, this.$selectedPage, this.$totalPages, composer, intValue);
    }
}
