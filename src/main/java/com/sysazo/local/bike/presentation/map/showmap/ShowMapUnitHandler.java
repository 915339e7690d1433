/*
 * Function1 dispatching by kind. Kind 0 sends a Unit to
 * ShowMapViewModel.onRefreshGasMarkersRequested, and any other kind sends a Boolean to
 * DetourRouteAdRepository.resumeSuggestOnReroute. Owner and argument must fit the casts of the
 * chosen kind, and the callee's result is returned.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.infra.net.DetourRouteAdRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowMapUnitHandler implements Function1 {
    public final Object owner;
    public final int kind;

    public ShowMapUnitHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ShowMapViewModel.onRefreshGasMarkersRequested((ShowMapViewModel) owner, (Unit) obj);
            default:
                return DetourRouteAdRepository.resumeSuggestOnReroute((DetourRouteAdRepository) owner, (Boolean) obj);
        }
    }
}
