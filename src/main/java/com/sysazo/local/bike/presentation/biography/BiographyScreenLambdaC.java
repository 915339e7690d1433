/*
 * Stateless Kotlin Function0 whose invoke returns whatever
 * ComposableSingletons$BiographyScreenKt$7.noOpUnit1 returns.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function0;

public final class BiographyScreenLambdaC implements Function0 {
    public BiographyScreenLambdaC() { }


    @Override
    public final Object invoke() { return ComposableSingletons$BiographyScreenKt$7.noOpUnit1(); }
}
