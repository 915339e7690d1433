/*
 * A no-argument function that returns whatever
 * ComposableSingletons$SettingToggleRowKt$1.invoke$lambda$2() returns on each call.
 */
package com.sysazo.local.bike.presentation.setting.compose;

import kotlin.jvm.functions.Function0;

public final class SettingToggleRowThirdLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$SettingToggleRowKt$1.invoke$lambda$2();
    }
}
