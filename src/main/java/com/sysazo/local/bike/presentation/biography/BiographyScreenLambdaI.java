/*
 * Stateless Kotlin Function0 whose invoke returns whatever
 * ComposableSingletons$BiographyScreenKt$7.noOpUnit5 returns.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function0;

public final class BiographyScreenLambdaI implements Function0 {
    public BiographyScreenLambdaI() { }


    @Override
    public final Object invoke() { return ComposableSingletons$BiographyScreenKt$7.noOpUnit5(); }
}
