/*
 * Exposes BiographyEditViewModel.reduceDeleteClick as a Function1 value: each call casts its
 * argument to BiographyEditViewModel.UiState and returns the reducer's result.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditViewModelStateY implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return BiographyEditViewModel.reduceDeleteClick((BiographyEditViewModel.UiState) obj);
    }
}
