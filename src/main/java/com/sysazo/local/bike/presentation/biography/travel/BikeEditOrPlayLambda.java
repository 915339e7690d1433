/*
 * Adapts one of two static calls to Kotlin's Function0, choosing which one by the selector fixed
 * at construction.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.BikeEditScreenKt;

import kotlin.jvm.functions.Function0;

public final class BikeEditOrPlayLambda implements Function0 {
    public final int selector;

    public BikeEditOrPlayLambda(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls the play-screen function; every other value, negative ones included,
        // calls defaultBikeEditAction.
        switch (this.selector) {
            case 0:
                return BiographyDorveRenPlayScreenKt.returnUnitInScreen();
            default:
                return BikeEditScreenKt.defaultBikeEditAction();
        }
    }
}
