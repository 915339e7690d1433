/*
 * Wraps the static noOpRemoveConfirmAction of ComposableSingletons$DowngradeScreenKt$5 as a
 * no-argument Kotlin Function0 and returns its result unchanged.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons5Lambda2 implements Function0 {
    public ComposableSingletons5Lambda2() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$DowngradeScreenKt$5.noOpRemoveConfirmAction();
    }
}
