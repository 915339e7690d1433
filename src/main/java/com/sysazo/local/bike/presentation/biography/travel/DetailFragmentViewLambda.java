/*
 * Exposes createShareSheetState of BiographyDorveRenDetailFragment$onCreateView$1 as a Kotlin
 * Function0, returning its result on each invoke.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import kotlin.jvm.functions.Function0;

public final class DetailFragmentViewLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BiographyDorveRenDetailFragment$onCreateView$1.createShareSheetState();
    }
}
