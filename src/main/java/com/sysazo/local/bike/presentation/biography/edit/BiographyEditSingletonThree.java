/*
 * Stateless Function0 that forwards to ComposableSingletons$BiographyEditScreenKt$3.lambda5Inner3
 * and returns its result unchanged.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function0;

public final class BiographyEditSingletonThree implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$BiographyEditScreenKt$3.lambda5Inner3();
    }
}
