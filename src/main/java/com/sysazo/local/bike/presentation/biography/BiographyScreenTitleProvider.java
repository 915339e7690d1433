/*
 * Stateless Kotlin Function0 whose invoke returns the result of BiographyScreenKt.tabCount().
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function0;

public final class BiographyScreenTitleProvider implements Function0 {
    public BiographyScreenTitleProvider() { }


    @Override
    public final Object invoke() { return BiographyScreenKt.tabCount(); }
}
