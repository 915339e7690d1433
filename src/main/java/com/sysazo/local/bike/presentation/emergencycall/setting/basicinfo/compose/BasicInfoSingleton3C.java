/*
 * Casts its argument to String for textCallback$lambda$2 of
 * ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$3; a non-String throws
 * ClassCastException, while null passes through.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.compose;

import kotlin.jvm.functions.Function1;

public final class BasicInfoSingleton3C implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$3.textCallback$lambda$2((String) value);
    }
}
