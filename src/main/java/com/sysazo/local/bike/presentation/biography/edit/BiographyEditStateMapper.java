/*
 * Function1 that casts its argument to BiographyEditViewModel.UiState and returns what
 * reduceHideDeleteConfirm makes of it; other types throw ClassCastException.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditStateMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return BiographyEditViewModel.reduceHideDeleteConfirm((BiographyEditViewModel.UiState) obj);
    }
}
