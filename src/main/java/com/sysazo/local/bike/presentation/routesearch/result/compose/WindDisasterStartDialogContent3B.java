/*
 * No-argument callback with no fields that calls onSecondAction on
 * ComposableSingletons$WindDisasterStartDialogKt$3 and returns its result.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

public final class WindDisasterStartDialogContent3B implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$WindDisasterStartDialogKt$3.onSecondAction();
    }
}
