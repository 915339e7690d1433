/*
 * Zero-argument function that returns the result of
 * ComposableSingletons$BikeBodyTypeSettingScreenKt$1.ignoreDecide().
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.compose;

import kotlin.jvm.functions.Function0;

public final class BodyTypeSingleton1NoArgGetter implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$BikeBodyTypeSettingScreenKt$1.ignoreDecide();
    }
}
