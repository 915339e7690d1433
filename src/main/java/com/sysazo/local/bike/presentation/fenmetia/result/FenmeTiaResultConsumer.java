package com.sysazo.local.bike.presentation.fenmetia.result;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Both ids cast function to FenmeTiaResultLayoutHandler; id 0 hands obj to dispatchAddViaResult,
 * any other id invokes the handler directly.
 */
public final class FenmeTiaResultConsumer implements Consumer {
    public final int lambdaId;
    public final Function1 function;

    public FenmeTiaResultConsumer(Function1 function, int lambdaId) {
        this.lambdaId = lambdaId;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.lambdaId) {
            case 0:
                ((FenmeTiaResultLayoutHandler) this.function).invoke(obj);
                return;
            default:
                ((FenmeTiaResultLayoutHandler) this.function).invoke(obj);
                return;
        }
    }
}
