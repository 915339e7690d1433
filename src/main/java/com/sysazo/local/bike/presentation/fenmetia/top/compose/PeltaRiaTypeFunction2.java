package com.sysazo.local.bike.presentation.fenmetia.top.compose;

import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel;

import kotlin.jvm.functions.Function1;

public final class PeltaRiaTypeFunction2 implements Function1 {

    @Override
    public final Object invoke(Object peltaRiaType) {
        // Passing anything other than a FenmeTiaPeltaRiaType fails with ClassCastException
        // before the handler runs.
        return ComposableSingletons$FenmeTiaTopGridKt$2.onSearchTypeSelected((FenmeTiaTopViewModel.FenmeTiaPeltaRiaType) peltaRiaType);
    }
}
