/*
 * Wraps the static noOpCancelAction of ComposableSingletons$DowngradeScreenKt$2 as a no-argument
 * Kotlin Function0 and passes its result through.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletons2Lambda3 implements Function0 {
    public ComposableSingletons2Lambda3() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$DowngradeScreenKt$2.noOpCancelAction();
    }
}
