/*
 * Offers a no-argument callback that returns whatever
 * ComposableSingletons$EmergencyCallSettingScreenKt$3.callback$lambda$2 returns.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.compose;

import kotlin.jvm.functions.Function0;

public final class EmergencyCallSettingSingleton3C implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallSettingScreenKt$3.callback$lambda$2();
    }
}
