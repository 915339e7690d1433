/*
 * A Consumer that hands each item to a static relay together with the stored function, chosen by
 * kind: 0 goes to acceptInputWordResult with an AutocompleteResultMapper, and any other value goes
 * to the map's driving-route relay with a ShowMapRouteHandler.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import com.sysazo.local.bike.presentation.map.showmap.ShowMapRouteHandler;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AutocompleteSuggestionsConsumer implements Consumer {
    public final int kind;
    /**
     * Its runtime type must fit kind, since accept casts it without checking first.
     */
    public final Function1 callback;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AddressAutocompleteViewModel.acceptInputWordResult((AutocompleteResultMapper) this.callback, obj);
                return;
            default:
                ShowMapViewModel.relayDrivingCallback((ShowMapRouteHandler) this.callback, obj);
                return;
        }
    }

    public AutocompleteSuggestionsConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }
}
