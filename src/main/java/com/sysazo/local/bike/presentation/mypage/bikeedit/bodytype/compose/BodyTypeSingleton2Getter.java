/*
 * Zero-argument function that returns the result of
 * ComposableSingletons$BikeBodyTypeSettingScreenKt$2.ignoreBack().
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.compose;

import kotlin.jvm.functions.Function0;

public final class BodyTypeSingleton2Getter implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$BikeBodyTypeSettingScreenKt$2.ignoreBack();
    }
}
