/*
 * Function1 that turns a Throwable into the owning view model's error result. Kind 0 calls
 * MapSapaDetailDialogViewModel.onSpotDetailError, and any other kind calls
 * SpotDetailViewModel.fallbackSpotNameOffline. SapaDetailObserver carries instances of it into
 * those view models' failure relays.
 */
package com.sysazo.local.bike.presentation.map.sapa;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import kotlin.jvm.functions.Function1;

public final class SapaErrorHandler implements Function1 {
    public final int kind;
    public final ViewModel viewModel;

    public SapaErrorHandler(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MapSapaDetailDialogViewModel.onSpotDetailError((MapSapaDetailDialogViewModel) this.viewModel, (Throwable) obj);
            default:
                return SpotDetailViewModel.fallbackSpotNameOffline((SpotDetailViewModel) this.viewModel, (Throwable) obj);
        }
    }
}
