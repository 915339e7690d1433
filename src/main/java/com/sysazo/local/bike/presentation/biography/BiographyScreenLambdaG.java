/*
 * Stateless Kotlin Function0 whose invoke returns whatever
 * ComposableSingletons$BiographyScreenKt$7.noOpUnit3 returns.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function0;

public final class BiographyScreenLambdaG implements Function0 {
    public BiographyScreenLambdaG() { }


    @Override
    public final Object invoke() { return ComposableSingletons$BiographyScreenKt$7.noOpUnit3(); }
}
