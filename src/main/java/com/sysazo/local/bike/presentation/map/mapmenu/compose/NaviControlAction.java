/*
 * Zero-argument function holding only a kind code. Kind 0 returns
 * MapMenuNaviControllSectionKt.pausePreviewRouteResearch's result, and every other kind returns
 * MainBikeRegisterScreenKt.emptyBackClick's result.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.local.bike.presentation.mypage.mainbike.compose.MainBikeRegisterScreenKt;

import kotlin.jvm.functions.Function0;

public final class NaviControlAction implements Function0 {
    public final int kind;

    public NaviControlAction(int kind) { 
        this.kind = kind;
    }

    @Override
    public final Object invoke() { 
        switch(kind) {
        case 0: return MapMenuNaviControllSectionKt.pausePreviewRouteResearch();
        default: return MainBikeRegisterScreenKt.emptyBackClick();
        }
    }
}
