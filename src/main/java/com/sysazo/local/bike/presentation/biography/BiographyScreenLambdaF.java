/*
 * Stateless Kotlin Function0 whose invoke returns whatever
 * ComposableSingletons$BiographyScreenKt$7.noOpUnit2 returns.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function0;

public final class BiographyScreenLambdaF implements Function0 {
    public BiographyScreenLambdaF() { }


    @Override
    public final Object invoke() { return ComposableSingletons$BiographyScreenKt$7.noOpUnit2(); }
}
