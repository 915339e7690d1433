/*
 * Wraps LanraZoSearchViewModel.toLookaheadPattern as a Kotlin Function1, casting its input to
 * String.
 */
package com.sysazo.local.bike.presentation.lanrazo.search;

import kotlin.jvm.functions.Function1;

public final class LanraZoSearchInvoker implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return LanraZoSearchViewModel.toLookaheadPattern((String) value);
    }
}
