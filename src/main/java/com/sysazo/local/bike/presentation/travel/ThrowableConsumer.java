/*
 * Forwards each accepted value, together with the stored handler, to a callback chosen by kind. A
 * kind of 0 goes to TravelWebViewViewModel.acceptRallyCallback, and any other value goes to
 * SyviNexManager.invokeDeleteCallback. The handler is cast to ThrowableMapper at each call, so any
 * other Function1 throws ClassCastException there.
 */
package com.sysazo.local.bike.presentation.travel;

import com.sysazo.local.bike.syvinex.SyviNexManager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ThrowableConsumer implements Consumer {
    public final int kind;
    public final Function1 handler;

    public ThrowableConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.handler = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TravelWebViewViewModel.acceptRallyCallback((ThrowableMapper) this.handler, obj);
                return;
            default:
                SyviNexManager.invokeDeleteCallback((ThrowableMapper) this.handler, obj);
                return;
        }
    }
}
