/*
 * Casts its argument to String for textCallback$lambda$4 of
 * ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$1; a non-String throws
 * ClassCastException, while null passes through.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.compose;

import kotlin.jvm.functions.Function1;

public final class BasicInfoSingleton1E implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$EmergencyCallBasicInfoSettingScreenKt$1.textCallback$lambda$4((String) value);
    }
}
