/*
 * Exposes BiographyEditViewModel$confirmSave$1.reduceLoadingStopped as a Function1 value: each
 * call casts its argument to BiographyEditViewModel.UiState, so any other type throws
 * ClassCastException, and returns the reducer's result.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditConfirmSaveStateL implements Function1 {
    public BiographyEditConfirmSaveStateL() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return BiographyEditViewModel$confirmSave$1.reduceLoadingStopped((BiographyEditViewModel.UiState) obj);
    }
}
