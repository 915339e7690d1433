/*
 * Adapts a no-argument callback by forwarding each invocation to
 * ComposableSingletons$BiographyEditScreenKt$3.onDeleteClick and returning its result.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function0;

public final class BiographyEditComposableD implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$BiographyEditScreenKt$3.onDeleteClick();
    }
}
