/*
 * Stateless Kotlin Function1 that casts its argument to String and returns
 * ComposableSingletons$BiographyScreenKt$7.noOpStringUnit2 of it.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function1;

public final class BiographyScreenStringLambdaE implements Function1 {
    public BiographyScreenStringLambdaE() { }
    @Override
    public final Object invoke(final Object it) { return ComposableSingletons$BiographyScreenKt$7.noOpStringUnit2((String) it); }
}
