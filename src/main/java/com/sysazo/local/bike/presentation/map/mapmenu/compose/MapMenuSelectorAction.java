/*
 * Zero-argument function that dispatches on a kind code to one of three static functions. Each
 * branch casts the stored target to the type it needs: a Function1 for kind 0, a
 * MainBikeRegisterUiState for kind 1, and a Function0 for every other kind.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterUiState;
import com.sysazo.local.bike.presentation.mypage.mainbike.compose.MainBikeRegisterScreenKt;
import com.sysazo.local.bike.presentation.ridersroute.list.compose.PublishedRidersRouteListScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapMenuSelectorAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target comes before the kind here; a mismatched pair fails only later, at the cast in
     * invoke.
     */
    public MapMenuSelectorAction(Object target, int kind) { 
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() { 
        switch(kind) {
        case 0: return MapMenuNaviModeSelectorKt.selectTurnMode((Function1)target);
        case 1: return MainBikeRegisterScreenKt.getBikeCount((MainBikeRegisterUiState)target);
        default: return PublishedRidersRouteListScreenKt.invokeFilterChipClick((Function0)target);
        }
    }
}
