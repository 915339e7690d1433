/*
 * Function0 that takes no arguments and returns whatever static method a of
 * ComposableSingletons$EmergencyCallMailSettingScreenKt$6 returns.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose;

import kotlin.jvm.functions.Function0;

public final class Singletons6AFunction0 implements Function0{

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallMailSettingScreenKt$6.a();
    }
}
