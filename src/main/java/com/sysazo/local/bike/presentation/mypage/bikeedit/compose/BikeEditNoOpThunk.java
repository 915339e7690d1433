package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;

import app.ui.LayoutInflaterProvider;

import state.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * classId 0 returns the default weight callback. 1 returns null, so callers must accept null. Any
 * other value returns Unit.
 */
public final class BikeEditNoOpThunk implements Function0 {

    public final int classId;

    public BikeEditNoOpThunk(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.defaultOnWeightClick();
            case 1:
                {
                    // Only reads the static field; the value itself is not used
                    StateHolder holder = LayoutInflaterProvider.LocalLayoutInflater;
                    return null;
                }
            default:
                {
                    int type = ChipDefaultView.defaultType;
                    return Unit.INSTANCE;
                }
        }
    }
}
