/*
 * A Consumer that passes each item, uncast, to a static relay with the stored function: kind 0
 * uses acceptOnlyWordResult with an AutocompleteSuggestionsFunction, and any other kind uses the
 * map's gas-price relay with a BackPressCallback.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import com.sysazo.local.bike.presentation.map.showmap.BackPressCallback;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AutocompleteSuggestionsUpdater implements Consumer {
    public final int kind;
    /**
     * It is cast to the type the kind requires on every accept, so pairing the wrong function with
     * a kind throws ClassCastException.
     */
    public final Function1 callback;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AutocompleteViewModel.acceptOnlyWordResult((AutocompleteSuggestionsFunction) this.callback, obj);
                return;
            default:
                ShowMapViewModel.relayGasPriceCallback((BackPressCallback) this.callback, obj);
                return;
        }
    }

    public AutocompleteSuggestionsUpdater(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }
}
