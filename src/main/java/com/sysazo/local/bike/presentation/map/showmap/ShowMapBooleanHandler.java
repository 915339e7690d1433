/*
 * Function1 dispatching by kind. Kind 0 gives a Boolean to
 * ShowMapViewModel.onRestoreNavigationChanged, and any other kind gives a MapResult to
 * DetourRouteAdRepository.pauseSuggestOnResult. The owner must be of the matching class, and the
 * callee's result is returned as is.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.infra.net.DetourRouteAdRepository;

import kotlin.jvm.functions.Function1;

import app.map.control.MapResult;

public final class ShowMapBooleanHandler implements Function1 {
    public final Object owner;
    public final int kind;

    public ShowMapBooleanHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ShowMapViewModel.onRestoreNavigationChanged((ShowMapViewModel) owner, (Boolean) obj);
            default:
                return DetourRouteAdRepository.pauseSuggestOnResult((DetourRouteAdRepository) owner, (MapResult) obj);
        }
    }
}
