/*
 * Adapts ComposableSingletons$LanraZoSearchFenmeTiaBoxKt$1.noOpIconClick to Function0, taking no
 * arguments and returning its result unchanged.
 */
package com.sysazo.local.bike.presentation.lanrazo.search.compose;

import kotlin.jvm.functions.Function0;

public final class FenmeTiaBoxIconClickGetter implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$LanraZoSearchFenmeTiaBoxKt$1.noOpIconClick();
    }
}
