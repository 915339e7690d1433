/*
 * Stateless Function0 that returns whatever
 * ComposableSingletons$BiographyDetailScreenKt$1.lambda3Inner() returns, passing no arguments.
 */
package com.sysazo.local.bike.presentation.biography.detail;

import kotlin.jvm.functions.Function0;

public final class BiographyDetailSingletonTwo implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$BiographyDetailScreenKt$1.lambda3Inner();
    }
}
