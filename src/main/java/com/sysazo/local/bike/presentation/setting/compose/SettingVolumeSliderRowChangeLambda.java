/*
 * A one-argument function that casts its argument to Integer and passes it to
 * ComposableSingletons$SettingVolumeSliderRowKt$1.invoke$lambda$0; a non-Integer argument throws
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.setting.compose;

import kotlin.jvm.functions.Function1;

public final class SettingVolumeSliderRowChangeLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$SettingVolumeSliderRowKt$1.invoke$lambda$0((Integer) obj);
    }
}
