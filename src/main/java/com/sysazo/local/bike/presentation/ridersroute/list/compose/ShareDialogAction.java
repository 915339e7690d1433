/*
 * Zero-argument Function0 holding no state; every invoke() returns the result of
 * ComposableSingletons$RidersRouteShareDialogKt$1.invokeShareDialogAction() unchanged.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import kotlin.jvm.functions.Function0;

public final class ShareDialogAction implements Function0 {
    public ShareDialogAction() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$RidersRouteShareDialogKt$1.invokeShareDialogAction();
    }
}
