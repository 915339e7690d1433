/*
 * Exposes BiographyEditViewModel$confirmSave$1.reduceSaveErrorRetry as a Function1 value: each
 * call casts its argument to BiographyEditViewModel.UiState, so any other type throws
 * ClassCastException, and returns the reducer's result.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditConfirmSaveStateK implements Function1 {
    public BiographyEditConfirmSaveStateK() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return BiographyEditViewModel$confirmSave$1.reduceSaveErrorRetry((BiographyEditViewModel.UiState) obj);
    }
}
