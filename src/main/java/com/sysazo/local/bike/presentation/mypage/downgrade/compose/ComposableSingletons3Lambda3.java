/*
 * Wraps the static noOpConfirmAction of ComposableSingletons$DowngradeScreenKt$3 as a no-argument
 * Kotlin Function0 and returns its result unchanged.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons3Lambda3 implements Function0 {
    public ComposableSingletons3Lambda3() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$DowngradeScreenKt$3.noOpConfirmAction();
    }
}
