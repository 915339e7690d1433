/*
 * No-argument callback with no fields that calls onFirstAction on
 * ComposableSingletons$WindDisasterStartDialogKt$4 and returns its result.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

public final class WindDisasterStartDialogContent4A implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$WindDisasterStartDialogKt$4.onFirstAction();
    }
}
