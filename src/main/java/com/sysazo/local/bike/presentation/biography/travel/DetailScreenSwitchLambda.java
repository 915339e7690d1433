/*
 * Adapts one of two recomposition functions to Kotlin's Function2. It receives a Composer and an
 * Integer, unboxes the Integer to int and forwards both with the captured argument.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.routesearch.result.compose.WindDisasterDetailSheetKt;

import kotlin.jvm.functions.Function2;

public final class DetailScreenSwitchLambda implements Function2 {
    public final int selector;
    public final int argument;

    /**
     * Constructor order is argument then selector, the reverse of the field declarations.
     */
    public DetailScreenSwitchLambda(int argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int argument = this.argument;
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Selector 0 goes to the detail screen function; any other value goes to
        // WindDisasterDetailSheetKt.
        switch (selector) {
            case 0:
                return BiographyDorveRenDetailScreenKt.recomposeDetailScreen(argument, composer, changed);
            default:
                return WindDisasterDetailSheetKt.recomposeWindDisasterDetailSheet(argument, composer, changed);
        }
    }
}
