/*
 * Stateless Kotlin Function1 that casts its argument to String and returns
 * ComposableSingletons$BiographyScreenKt$7.noOpStringUnit1 of it.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function1;

public final class BiographyScreenStringLambdaD implements Function1 {
    public BiographyScreenStringLambdaD() { }


    @Override
    public final Object invoke(final Object it) { return ComposableSingletons$BiographyScreenKt$7.noOpStringUnit1((String) it); }
}
