/*
 * RxJava Consumer that passes each received value, together with a held SapaErrorHandler, to
 * MapSapaDetailDialogViewModel.invokeFailureCallback for kind 0, or to
 * SpotDetailViewModel.forwardOfflineSpotName for any other kind.
 */
package com.sysazo.local.bike.presentation.map.sapa;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SapaDetailObserver implements Consumer {
    public final int kind;
    /**
     * Declared as Function1 but cast to SapaErrorHandler in every branch, so any other Function1
     * throws ClassCastException.
     */
    public final Function1 function;

    public SapaDetailObserver(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                MapSapaDetailDialogViewModel.invokeFailureCallback((SapaErrorHandler) this.function, obj);
                return;
            default:
                SpotDetailViewModel.forwardOfflineSpotName((SapaErrorHandler) this.function, obj);
                return;
        }
    }
}
