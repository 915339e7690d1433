/*
 * RxJava consumer whose branch is chosen by the kind fixed at construction. Each branch casts the
 * single held function to a different type before calling a static helper with the accepted value.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.station;

import com.sysazo.local.bike.usecase.LegacyGarageRepositoryProvider;
import com.sysazo.local.bike.usecase.MediaLogUseCase;

import kotlin.jvm.functions.Function1;

/**
 * ステーションメディアのディスパッチ用コンシューマー
 */
public final class StationMediaDispatchConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 handler;

    public StationMediaDispatchConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.handler = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // kind 0 requires a StationCompletionHandler and every other kind a
        // LegacyGarageRepositoryProvider; otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                FenmeTiaResultStationViewModel.invokeInitCallback(
                        (StationCompletionHandler) this.handler, obj);
                return;
            default:
                MediaLogUseCase.invokeWithArg((LegacyGarageRepositoryProvider) this.handler, obj);
                return;
        }
    }
}
