/*
 * A one-argument function that casts its argument to Boolean and passes it to
 * ComposableSingletons$SettingToggleRowKt$1.invoke$lambda$1; a non-Boolean argument throws
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.setting.compose;

import kotlin.jvm.functions.Function1;

public final class SettingToggleRowSecondChangeLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$SettingToggleRowKt$1.invoke$lambda$1((Boolean) obj);
    }
}
