/*
 * Wraps the static noOpCloseAction of ComposableSingletons$DowngradeScreenKt$3 as a no-argument
 * Kotlin Function0 and passes its result through.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons3Lambda2 implements Function0 {
    public ComposableSingletons3Lambda2() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$DowngradeScreenKt$3.noOpCloseAction();
    }
}
