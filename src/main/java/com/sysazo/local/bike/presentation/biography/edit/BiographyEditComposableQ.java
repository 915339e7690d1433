/*
 * Adapts a one-argument callback: each call casts the incoming object to String and returns what
 * ComposableSingletons$BiographyEditScreenKt$3.onSearchChange produces from it.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditComposableQ implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;
        return ComposableSingletons$BiographyEditScreenKt$3.onSearchChange(text);
    }
}
