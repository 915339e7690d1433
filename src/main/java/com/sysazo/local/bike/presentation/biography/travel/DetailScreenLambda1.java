/*
 * Adapts ComposableSingletons$BiographyDorveRenDetailScreenKt$2.noOpAction2 to Kotlin's Function0;
 * each invoke calls it and returns its result.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import kotlin.jvm.functions.Function0;

public final class DetailScreenLambda1 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$BiographyDorveRenDetailScreenKt$2.noOpAction2();
    }
}
