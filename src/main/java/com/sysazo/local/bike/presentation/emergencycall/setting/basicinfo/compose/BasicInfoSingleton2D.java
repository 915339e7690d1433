/*
 * Offers a no-argument callback that returns whatever
 * ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$2.callback$lambda$3 returns.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.compose;

import kotlin.jvm.functions.Function0;

public final class BasicInfoSingleton2D implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$2.callback$lambda$3();
    }
}
