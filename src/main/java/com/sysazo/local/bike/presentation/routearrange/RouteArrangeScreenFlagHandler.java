package com.sysazo.local.bike.presentation.routearrange;

import androidx.databinding.ObservableBoolean;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class RouteArrangeScreenFlagHandler implements Function1 {

    public final ObservableBoolean flag;

    public final MutableState holder;

    public RouteArrangeScreenFlagHandler(MutableState holder, ObservableBoolean flag) {
        this.flag = flag;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a DisposableEffectScope; it is passed with the flag and holder set at
        // construction.
        return RouteArrangeScreenKt.handleFlag(this.flag, this.holder, (androidx.compose.runtime.DisposableEffectScope) p1);
    }
}
