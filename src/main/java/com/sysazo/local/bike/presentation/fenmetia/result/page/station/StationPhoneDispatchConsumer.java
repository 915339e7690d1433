/*
 * RxJava consumer that picks a static target by the kind given at construction. It casts the held
 * function to the type that target expects and passes the accepted value through unchanged.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.station;

import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultDispatcher;

import kotlin.jvm.functions.Function1;

/**
 * ステーション電話のディスパッチ用コンシューマー
 */
public final class StationPhoneDispatchConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 handler;

    public StationPhoneDispatchConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.handler = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // kind 0 expects a StationPagedErrorHandler and any other kind a
        // PhoneNumberResultDispatcher; a wrong pairing is not caught at construction and fails
        // only at accept time with ClassCastException.
        switch (this.kind) {
            case 0:
                FenmeTiaResultStationViewModel.invokeSearchCallback(
                        (StationPagedErrorHandler) this.handler, obj);
                return;
            default:
                PhoneNumberResultViewModel.invokeRouteSpotSettingConsumer(
                        (PhoneNumberResultDispatcher) this.handler, obj);
                return;
        }
    }
}
