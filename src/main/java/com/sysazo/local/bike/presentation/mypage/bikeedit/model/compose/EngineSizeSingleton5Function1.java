/*
 * Stateless one-argument callback that casts its argument to EngineSizeValue and passes it to
 * ignoreEngineSize, returning the result; another type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose;

import com.sysazo.local.bike.data.bikemodel.EngineSizeValue;

import kotlin.jvm.functions.Function1;

public final class EngineSizeSingleton5Function1 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$BikeModelSearchScreenKt$5.ignoreEngineSize((EngineSizeValue) obj);
    }
}
