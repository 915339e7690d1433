/*
 * Adapts one of two recomposition functions to Kotlin's Function2. It casts the first argument to
 * Composer, unboxes the second from Integer and forwards both with the captured argument.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditScreenKt;

import kotlin.jvm.functions.Function2;

public final class DetailScreenSwitchLambda2 implements Function2 {
    public final int selector;
    public final int argument;

    /**
     * Constructor order is argument then selector, the reverse of the field declarations.
     */
    public DetailScreenSwitchLambda2(int argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int argument = this.argument;
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Selector 0 calls recomposeDetailScreenSection; any other value calls the
        // BikeEditScreenKt section function.
        switch (selector) {
            case 0:
                return BiographyDorveRenDetailScreenKt.recomposeDetailScreenSection(argument, composer, changed);
            default:
                return BikeEditScreenKt.recomposeBikeEditScreenSection(argument, composer, changed);
        }
    }
}
