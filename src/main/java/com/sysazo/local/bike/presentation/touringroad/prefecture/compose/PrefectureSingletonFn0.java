/*
 * Wraps the no-argument ignoreBackClick call as a Kotlin Function0 whose invoke returns that
 * call's result.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture.compose;

import kotlin.jvm.functions.Function0;

public final class PrefectureSingletonFn0 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$TouringRoadPrefectureScreenKt$1.ignoreBackClick();
    }
}
