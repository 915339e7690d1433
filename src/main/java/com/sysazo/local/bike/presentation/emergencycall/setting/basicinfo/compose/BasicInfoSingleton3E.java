/*
 * Offers a no-argument callback that returns whatever
 * ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$3.callback$lambda$4 returns.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.compose;

import kotlin.jvm.functions.Function0;

public final class BasicInfoSingleton3E implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$3.callback$lambda$4();
    }
}
