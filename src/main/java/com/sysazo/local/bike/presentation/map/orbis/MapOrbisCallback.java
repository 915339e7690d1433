/*
 * Kotlin Function0 that runs one of three no-argument actions chosen by kind, casting owner to the
 * type that action needs. Kind 0 returns MapOrbisDialog.readDataArgument, kind 1 returns
 * MyPageTopScreenKt.openEmergencyCallSetting, and any other kind shows the map menu of a
 * MapMenuButtonViewModel.
 */
package com.sysazo.local.bike.presentation.map.orbis;

import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel;
import com.sysazo.local.bike.presentation.mypage.top.compose.MyPageTopScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.map.ui2.MapMenuButtonViewModel;

public final class MapOrbisCallback implements Function0 {
    public final int kind;
    public final Object owner;

    public MapOrbisCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MapOrbisDialog.readDataArgument((MapOrbisDialog) this.owner);
            case 1:
                return MyPageTopScreenKt.openEmergencyCallSetting((MyPageTopViewModel) this.owner);
            default:
                MapMenuButtonViewModel mapMenuButtonViewModel = (MapMenuButtonViewModel) this.owner;
                // Only this branch tolerates a null owner: the call is skipped, and Unit is still
                // returned either way.
                if (mapMenuButtonViewModel != null) {
                    mapMenuButtonViewModel.showMapMenu();
                }
                return Unit.INSTANCE;
        }
    }
}
