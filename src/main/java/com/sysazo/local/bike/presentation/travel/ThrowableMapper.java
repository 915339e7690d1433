/*
 * Turns a Throwable into the result of a static handler chosen by kind, numbered as in
 * ThrowableConsumer. A kind of 0 uses TravelWebViewViewModel.ignoreRallyDataSyncUrlError, and any
 * other value uses SyviNexManager.ignoreDeleteError.
 */
package com.sysazo.local.bike.presentation.travel;

import com.sysazo.local.bike.syvinex.SyviNexManager;

import kotlin.jvm.functions.Function1;

public final class ThrowableMapper implements Function1 {
    public final int kind;

    public ThrowableMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Throwable throwable = (Throwable) obj;
        switch (kind) {
            case 0:
                return TravelWebViewViewModel.ignoreRallyDataSyncUrlError(throwable);
            default:
                return SyviNexManager.ignoreDeleteError(throwable);
        }
    }
}
