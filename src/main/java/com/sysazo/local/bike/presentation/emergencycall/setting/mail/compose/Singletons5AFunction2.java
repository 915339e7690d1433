/*
 * Two-argument function that casts its arguments to Integer and String and returns
 * ComposableSingletons$EmergencyCallMailSettingScreenKt$5.a on them.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose;

import kotlin.jvm.functions.Function2;

public final class Singletons5AFunction2 implements Function2{

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$EmergencyCallMailSettingScreenKt$5.a((Integer) obj, (String) obj2);
    }
}
