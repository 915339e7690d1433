/*
 * Function1 whose kind picks the target. Kind 0 passes a Spot to
 * ShowMapViewModel.onSelectedGasStandChanged, and any other kind passes a Unit to
 * DetourRouteAdRepository.logNavigationStart. Owner and argument must match the chosen kind's
 * types, or a cast throws.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.infra.net.DetourRouteAdRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowElnoRixHandler implements Function1 {
    public final Object owner;
    public final int kind;

    public ShowElnoRixHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ShowMapViewModel.onSelectedGasStandChanged((ShowMapViewModel) owner, (Spot) obj);
            default:
                return DetourRouteAdRepository.logNavigationStart((DetourRouteAdRepository) owner, (Unit) obj);
        }
    }
}
