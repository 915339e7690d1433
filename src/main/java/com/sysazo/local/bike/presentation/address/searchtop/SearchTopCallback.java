/*
 * Adapts one of two view-model handlers to a Kotlin one-argument function, picked by a kind code
 * fixed at construction: kind 0 forwards a Throwable to the address search error handler, and any
 * other kind forwards a Unit to the map's debug handler.
 */
package com.sysazo.local.bike.presentation.address.searchtop;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTopCallback implements Function1 {
    public final int kind;
    public final ViewModel target;

    @Override
    public final Object invoke(Object obj) {
        return switch (this.kind) {
            case 0 -> AddressSearchTopViewModel.onCurrentAddressError((AddressSearchTopViewModel) this.target, (Throwable) obj);
            default -> ShowMapViewModel.onDebugMapRequested((ShowMapViewModel) this.target, (Unit) obj);
        };
    }

    public SearchTopCallback(ViewModel viewModel, int i) {
        this.kind = i;
        this.target = viewModel;
    }
}
