/*
 * RxJava consumer that dispatches on the kind set at construction. For kind 0 it casts the held
 * function to TopResultHandler and passes the value to FenmeTiaTopViewModel.invokeInitCallback;
 * for any other kind it casts the function to PhoneNumberResultErrorHandler for
 * PhoneNumberResultViewModel.invokeSearchErrorHandler.
 */
package com.sysazo.local.bike.presentation.fenmetia.top;

import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultErrorHandler;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;

import kotlin.jvm.functions.Function1;

/**
 * トップケースのディスパッチ用コンシューマー
 */
public final class TopDispatchConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 handler;

    public TopDispatchConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.handler = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // A handler whose type does not match its kind throws ClassCastException at the cast when
        // accept runs.
        switch (this.kind) {
            case 0:
                FenmeTiaTopViewModel.invokeInitCallback(
                        (TopResultHandler) this.handler, obj);
                return;
            default:
                PhoneNumberResultViewModel.invokeSearchErrorHandler(
                        (PhoneNumberResultErrorHandler) this.handler, obj);
                return;
        }
    }
}
