/*
 * RxJava Consumer with two behaviours chosen by kind. Kind 0 relays the value through
 * ShowMapViewModel.relayMyLocationCallback with a ShowMapStateSource owner. Any other kind takes
 * the value as a Throwable and overwrites the cachedState of a ShowMapErrorState with d_2.c.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import io.reactivex.functions.Consumer;

import kx.d_2;

import routestate.ErrorState;
import routestate.ShowMapErrorState;

import io.reactivex.Maybe;

public final class ShowMapErrorConsumer implements Consumer {
    public final Object owner;
    public final int kind;

    public ShowMapErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ShowMapViewModel.relayMyLocationCallback((ShowMapStateSource) owner, obj);
                return;
            default:
                ShowMapErrorState showMapErrorState = (ShowMapErrorState) owner;
                // The throwable is cast but never read, and the cast still throws
                // ClassCastException if a value that is not a Throwable arrives.
                Throwable throwable = (Throwable) obj;
                showMapErrorState.cachedState = (Maybe<ErrorState>) (Maybe) d_2.c;
                return;
        }
    }
}
