/*
 * Zero-argument callback whose kind field picks the action. Kind 0 passes the target, cast to
 * RouteResultViewModel, to onNaviVolumeAlertDialogShown and returns that result. Any other kind
 * treats the target as a DeferredTask and returns Unit.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import task.DeferredTask;

import app.io.slice.NetworkUtils;

public final class ConditionalRunnable implements Function0 {
    public final int kind;
    public final Object target;

    public ConditionalRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RouteResultViewModel.onNaviVolumeAlertDialogShown((RouteResultViewModel) this.target);
            default:
                DeferredTask deferredTask = (DeferredTask) this.target;
                // The task runs only if all four checks pass: it is not canceled, it is not
                // running, the owner's context reports a connection, and elapsedMillis is strictly
                // above 500. At exactly 500 nothing happens.
                if (!deferredTask.canceled && !deferredTask.running && NetworkUtils.isConnected(deferredTask.owner.context) && deferredTask.elapsedMillis > 500) {
                    deferredTask.execute();
                }
                return Unit.INSTANCE;
        }
    }
}
