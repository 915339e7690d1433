/*
 * Wraps emptyAction on ComposableSingletons$OtherTopIconTextWithBadgeVerticalItemKt$2 as a
 * Function0 and returns its result on each invoke.
 */
package com.sysazo.local.bike.presentation.other.compose;

import kotlin.jvm.functions.Function0;

public final class OtherTopIconBadgeItemLambda2 implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$OtherTopIconTextWithBadgeVerticalItemKt$2.emptyAction();
    }
}
