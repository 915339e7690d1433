/*
 * An RxJava Consumer that hands each emitted item, uncast, to a static relay along with the stored
 * function. Kind 0 uses the autocomplete category error relay, and any other value uses the map's
 * walk-route relay.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import com.sysazo.local.bike.presentation.map.showmap.PermissionResultHandler;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AutocompleteFailureConsumer implements Consumer {
    public final int kind;
    /**
     * Must be an AutocompleteFailureFunction for kind 0 and a PermissionResultHandler otherwise,
     * or accept throws on the cast.
     */
    public final Function1 callback;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AutocompleteViewModel.acceptCategoryError((AutocompleteFailureFunction) this.callback, obj);
                return;
            default:
                ShowMapViewModel.relayWalkCallback((PermissionResultHandler) this.callback, obj);
                return;
        }
    }

    public AutocompleteFailureConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }
}
