/*
 * A no-argument function that returns whatever
 * ComposableSingletons$SettingSelectRowKt$1.invoke$lambda$0() returns on each call.
 */
package com.sysazo.local.bike.presentation.setting.compose;

import kotlin.jvm.functions.Function0;

public final class SettingSelectRowFirstLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$SettingSelectRowKt$1.invoke$lambda$0();
    }
}
