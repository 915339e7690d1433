/*
 * Kotlin one-argument function that casts its argument to Integer and returns the result of
 * passing it to ignoreValueChange.
 */
package com.sysazo.local.bike.presentation.widget.compose.list;

import kotlin.jvm.functions.Function1;

public final class VolumeSliderItemFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$VolumeSliderListItemKt$3.ignoreValueChange((Integer) obj);
    }
}
