/*
 * Adapts a composable singleton factory to Kotlin's Function0, so each invoke() returns whatever
 * its create() produces.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import kotlin.jvm.functions.Function0;

public final class BiographyDorveRenPlaySettingScreenSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$BiographyDorveRenPlaySettingScreenKt$3.create();
    }
}
