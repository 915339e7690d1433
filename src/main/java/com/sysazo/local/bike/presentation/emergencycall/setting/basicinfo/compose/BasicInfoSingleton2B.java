/*
 * Casts its argument to String for textCallback$lambda$1 of
 * ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$2; a non-String throws
 * ClassCastException, while null passes through.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.compose;

import kotlin.jvm.functions.Function1;

public final class BasicInfoSingleton2B implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$2.textCallback$lambda$1((String) value);
    }
}
