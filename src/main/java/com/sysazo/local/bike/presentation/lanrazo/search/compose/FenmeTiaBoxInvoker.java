/*
 * Adapts ComposableSingletons$LanraZoSearchFenmeTiaBoxKt$1.noOpSearchFenmeTia to Function1; its
 * argument is cast to String, so non-String arguments throw ClassCastException.
 */
package com.sysazo.local.bike.presentation.lanrazo.search.compose;

import kotlin.jvm.functions.Function1;

public final class FenmeTiaBoxInvoker implements Function1 {
    @Override
    public final Object invoke(Object it) {
        return ComposableSingletons$LanraZoSearchFenmeTiaBoxKt$1.noOpSearchFenmeTia((String) it);
    }
}
