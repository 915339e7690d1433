/*
 * Wraps the static noOpDismissAction of ComposableSingletons$DowngradeScreenKt$2 as a no-argument
 * Kotlin Function0 and returns its result unchanged.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons2Lambda2 implements Function0 {
    public ComposableSingletons2Lambda2() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$DowngradeScreenKt$2.noOpDismissAction();
    }
}
