/*
 * Adapts a static call to Kotlin's one-argument function type: invoke casts its argument to
 * TouringRoadPrefecture and returns the result of prefectureKey.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture.compose;

import com.sysazo.local.bike.presentation.touringroad.TouringRoadPrefecture;

import kotlin.jvm.functions.Function1;

public final class PrefectureSelectSingletonFn1 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of any other type fails here with ClassCastException.
        return TouringRoadPrefectureScreenKt$TouringRoadPrefectureScreen$2.prefectureKey((TouringRoadPrefecture) obj);
    }
}
