/*
 * Zero-argument function with two branches chosen by a kind code set at construction. Kind 0 casts
 * the target to a Function1 and passes it to MapMenuMapSwitchSelectorKt.selectSaveData. Every
 * other kind casts it to a DowngradeViewModel for DowngradeScreenKt.closeMainBikeSelector.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel;
import com.sysazo.local.bike.presentation.mypage.downgrade.compose.DowngradeScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveDataSelectAction implements Function0 {
    public final int kind;
    public final Object target;

    public SaveDataSelectAction(Object target, int kind) { 
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() { 
        switch(kind) {
        case 0: return MapMenuMapSwitchSelectorKt.selectSaveData((Function1)target);
        default: return DowngradeScreenKt.closeMainBikeSelector((DowngradeViewModel)target);
        }
    }
}
