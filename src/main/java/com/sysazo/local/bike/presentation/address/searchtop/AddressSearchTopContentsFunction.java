/*
 * Binds one view model and a kind so that a single Function1 serves two screens. Kind 0 passes a
 * ContentsResponse to AddressSearchTopViewModel.onContentsLoaded, and any other kind passes an
 * Integer to ShowMapViewModel.onIntegerResult; invoke returns that result.
 */
package com.sysazo.local.bike.presentation.address.searchtop;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.data.ContentsResponse;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Function shared by several view models; {@code kind} selects which view model handles the value.
 */
public final class AddressSearchTopContentsFunction implements Function1 {
    public final int kind;
    /**
     * Must be an AddressSearchTopViewModel for kind 0 and a ShowMapViewModel otherwise, or invoke
     * throws ClassCastException.
     */
    public final ViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AddressSearchTopViewModel.onContentsLoaded((AddressSearchTopViewModel) this.viewModel, (ContentsResponse) obj);
            default:
                return ShowMapViewModel.onIntegerResult((ShowMapViewModel) this.viewModel, (Integer) obj);
        }
    }

    public AddressSearchTopContentsFunction(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }
}
