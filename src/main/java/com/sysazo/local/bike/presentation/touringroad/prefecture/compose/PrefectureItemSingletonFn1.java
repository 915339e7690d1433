/*
 * Adapts a static call to Kotlin's one-argument function type: invoke casts its argument to
 * TouringRoadPrefecture and returns whatever ignorePrefectureClick returns.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture.compose;

import com.sysazo.local.bike.presentation.touringroad.TouringRoadPrefecture;

import kotlin.jvm.functions.Function1;

public final class PrefectureItemSingletonFn1 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of any other type fails here with ClassCastException.
        return ComposableSingletons$TouringRoadPrefectureScreenKt$1.ignorePrefectureClick((TouringRoadPrefecture) obj);
    }
}
