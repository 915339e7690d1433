/*
 * Function0 whose invoke simply calls static method d of
 * ComposableSingletons$EmergencyCallMailSettingScreenKt$4 and returns that value.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose;

import kotlin.jvm.functions.Function0;

public final class Singletons4DFunction0 implements Function0{

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallMailSettingScreenKt$4.d();
    }
}
