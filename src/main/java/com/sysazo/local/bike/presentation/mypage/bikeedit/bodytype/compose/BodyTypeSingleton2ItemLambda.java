/*
 * Adapts a one-argument call to
 * ComposableSingletons$BikeBodyTypeSettingScreenKt$2.ignoreBodyTypeSelect. The argument is cast to
 * BodyType, so an argument of any other type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.compose;

import com.sysazo.local.bike.data.garage.BodyType;

import kotlin.jvm.functions.Function1;

public final class BodyTypeSingleton2ItemLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$BikeBodyTypeSettingScreenKt$2.ignoreBodyTypeSelect((BodyType) obj);
    }
}
