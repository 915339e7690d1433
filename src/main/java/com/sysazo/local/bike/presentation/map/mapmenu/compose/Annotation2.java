/*
 * Stateless zero-argument function that returns whatever
 * ComposableSingletons$MapMenuDetailButtonSectionKt$2.invokeUnit returns.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import kotlin.jvm.functions.Function0;

public final class Annotation2 implements Function0 {
    @Override
    public final Object invoke() { 
        return ComposableSingletons$MapMenuDetailButtonSectionKt$2.invokeUnit();
    }
}
