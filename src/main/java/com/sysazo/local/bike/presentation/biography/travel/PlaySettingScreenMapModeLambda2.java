/*
 * Adapts ComposableSingletons$BiographyDorveRenPlaySettingScreenKt$3.onMapModeChange to Function1,
 * casting the argument to MapMode first; another type throws ClassCastException, while null passes
 * through.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import com.sysazo.local.bike.data.setting.MapMode;

import kotlin.jvm.functions.Function1;

public final class PlaySettingScreenMapModeLambda2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        MapMode mapMode = (MapMode) value;
        return ComposableSingletons$BiographyDorveRenPlaySettingScreenKt$3.onMapModeChange(mapMode);
    }
}
