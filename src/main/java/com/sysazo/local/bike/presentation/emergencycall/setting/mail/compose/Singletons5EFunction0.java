/*
 * Takes no arguments; each invoke forwards to static method e of
 * ComposableSingletons$EmergencyCallMailSettingScreenKt$5 and returns its result.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose;

import kotlin.jvm.functions.Function0;

public final class Singletons5EFunction0 implements Function0{

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallMailSettingScreenKt$5.e();
    }
}
