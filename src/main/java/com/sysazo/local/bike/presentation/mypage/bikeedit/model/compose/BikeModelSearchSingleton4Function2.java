/*
 * Stateless two-argument callback that casts both arguments to String and forwards them to
 * ignoreStringPair; a non-String argument throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose;

import kotlin.jvm.functions.Function2;

public final class BikeModelSearchSingleton4Function2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$BikeModelSearchScreenKt$4.ignoreStringPair((String) obj, (String) obj2);
    }
}
