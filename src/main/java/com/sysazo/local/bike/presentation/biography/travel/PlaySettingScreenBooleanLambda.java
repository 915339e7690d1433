/*
 * Adapts ComposableSingletons$BiographyDorveRenPlaySettingScreenKt$2.onToggle to Function1,
 * casting the argument to Boolean; any other type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import kotlin.jvm.functions.Function1;

public final class PlaySettingScreenBooleanLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return ComposableSingletons$BiographyDorveRenPlaySettingScreenKt$2.onToggle((Boolean) value);
    }
}
