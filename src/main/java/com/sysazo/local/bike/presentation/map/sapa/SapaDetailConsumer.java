/*
 * RxJava Consumer that hands each emitted value, together with the held Function1, to a static
 * relay chosen by kind. Kind 0 goes to MapSapaDetailDialogViewModel.invokeSuccessCallback, and any
 * other kind goes to SpotDetailViewModel.forwardSpotNameResponse.
 */
package com.sysazo.local.bike.presentation.map.sapa;

import com.sysazo.local.bike.infra.database.trafficMap.PolylineOrSapaFunction;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;
import com.sysazo.local.bike.presentation.spotdetail.ContentsResponseUpdateHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SapaDetailConsumer implements Consumer {
    public final int kind;
    /**
     * Must be a PolylineOrSapaFunction for kind 0 and a ContentsResponseUpdateHandler otherwise,
     * or accept throws ClassCastException.
     */
    public final Function1 function;

    public SapaDetailConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                MapSapaDetailDialogViewModel.invokeSuccessCallback((PolylineOrSapaFunction) this.function, obj);
                return;
            default:
                SpotDetailViewModel.forwardSpotNameResponse((ContentsResponseUpdateHandler) this.function, obj);
                return;
        }
    }
}
