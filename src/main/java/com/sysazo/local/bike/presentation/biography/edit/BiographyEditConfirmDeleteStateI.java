/*
 * Exposes BiographyEditViewModel$confirmDelete$1.reduceDeleteError as a Function1 value, so it can
 * be passed where a function is expected: each call casts its argument to
 * BiographyEditViewModel.UiState and returns the reducer's result.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditConfirmDeleteStateI implements Function1 {
    public BiographyEditConfirmDeleteStateI() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return BiographyEditViewModel$confirmDelete$1.reduceDeleteError((BiographyEditViewModel.UiState) obj);
    }
}
