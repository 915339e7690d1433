package com.sysazo.local.bike.presentation.map.showmap;

import dx.e_2;

import kx.d_2;

import routestate.ErrorState;
import routestate.ShowMapErrorState;

import yw.l_2;

/**
 * Kind 0 relays the value through a ShowMapStateSource. Other kinds treat owner as a
 * ShowMapErrorState.
 */
public final class ShowMapErrorConsumer implements e_2 {
    public final Object owner;
    public final int kind;

    public ShowMapErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // dx.e_2
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ShowMapViewModel.relayMyLocationCallback((ShowMapStateSource) owner, obj);
                return;
            default:
                ShowMapErrorState showMapErrorState = (ShowMapErrorState) owner;
                Throwable throwable = (Throwable) obj;
                // The Throwable is not inspected. Any error replaces cachedState with d_2.c.
                showMapErrorState.cachedState = (l_2<ErrorState>) (l_2) d_2.c;
                return;
        }
    }
}
