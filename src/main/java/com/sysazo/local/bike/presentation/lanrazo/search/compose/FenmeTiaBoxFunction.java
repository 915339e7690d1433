package com.sysazo.local.bike.presentation.lanrazo.search.compose;

import kotlin.jvm.functions.Function1;

public final class FenmeTiaBoxFunction implements Function1 {
    @Override
    public final Object invoke(Object it) {
        // Same String cast as FenmeTiaBoxInvoker, but this one delegates to
        // LanraZoSearchFenmeTiaBoxKt instead.
        return LanraZoSearchFenmeTiaBoxKt.noOpSearchFenmeTia((String) it);
    }
}
