/*
 * Binds one view model and a kind so that a single Function1 can feed two screens. Kind 0 hands a
 * ContentsResponse to AddressLowerViewModel.onContentsLoaded, and any other kind hands a MapResult
 * to ShowMapViewModel.onMapResult; invoke returns that call's result.
 */
package com.sysazo.local.bike.presentation.address.lower;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.data.ContentsResponse;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

import app.map.control.MapResult;

import kotlin.jvm.functions.Function1;

/**
 * Function shared by several view models; {@code kind} selects which view model handles the value.
 */
public final class AddressLowerSwitchFunction implements Function1 {
    public final int kind;
    /**
     * Typed as the common ViewModel base; invoke casts it to the view model that the kind expects.
     */
    public final ViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AddressLowerViewModel.onContentsLoaded((AddressLowerViewModel) this.viewModel, (ContentsResponse) obj);
            default:
                return ShowMapViewModel.onMapResult((ShowMapViewModel) this.viewModel, (MapResult) obj);
        }
    }

    public AddressLowerSwitchFunction(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }
}
