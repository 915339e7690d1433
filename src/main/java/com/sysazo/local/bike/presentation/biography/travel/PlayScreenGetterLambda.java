/*
 * Adapts BiographyDorveRenPlayScreenKt.returnUnitInPlayOverlay to Kotlin's Function0; each invoke
 * calls it and returns its result.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import kotlin.jvm.functions.Function0;

public final class PlayScreenGetterLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BiographyDorveRenPlayScreenKt.returnUnitInPlayOverlay();
    }
}
