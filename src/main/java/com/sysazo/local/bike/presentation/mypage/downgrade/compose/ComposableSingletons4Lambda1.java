/*
 * Wraps the static noOpKeepDismissAction of ComposableSingletons$DowngradeScreenKt$4 as a
 * no-argument Kotlin Function0 and returns its result unchanged.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons4Lambda1 implements Function0 {
    public ComposableSingletons4Lambda1() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$DowngradeScreenKt$4.noOpKeepDismissAction();
    }
}
