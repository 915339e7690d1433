/*
 * Wraps the static noOpSelectAction of ComposableSingletons$DowngradeScreenKt$2 as a Kotlin
 * Function1 object.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletons2Lambda1 implements Function1 {
    public ComposableSingletons2Lambda1() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument throws ClassCastException here.
        return ComposableSingletons$DowngradeScreenKt$2.noOpSelectAction((Integer) obj);
    }
}
