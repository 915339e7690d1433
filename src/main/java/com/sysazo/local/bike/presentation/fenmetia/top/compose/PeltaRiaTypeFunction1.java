package com.sysazo.local.bike.presentation.fenmetia.top.compose;

import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel;

import kotlin.jvm.functions.Function1;

public final class PeltaRiaTypeFunction1 implements Function1 {

    @Override
    public final Object invoke(Object peltaRiaType) {
        // The cast throws ClassCastException for any argument that is not a
        // FenmeTiaPeltaRiaType.
        return ComposableSingletons$FenmeTiaTopGridKt$1.onSearchTypeSelected((FenmeTiaTopViewModel.FenmeTiaPeltaRiaType) peltaRiaType);
    }
}
