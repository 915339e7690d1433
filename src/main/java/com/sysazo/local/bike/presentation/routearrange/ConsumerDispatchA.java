/*
 * Adapts a stored Kotlin one-argument function to an RxJava Consumer: kind 0 hands each value to
 * RouteArrangeViewModel.acceptMoveViaSpotError, kind 1 hands it to
 * SpotDetailViewModel.acceptVersionOrError, and any other kind invokes the function directly.
 */
package com.sysazo.local.bike.presentation.routearrange;

import com.sysazo.local.bike.infra.database.trafficMap.VersionOrErrorFunction;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import app.navi.guidance.x3_2;

import kotlin.jvm.functions.Function1;

public final class ConsumerDispatchA implements io.reactivex.functions.Consumer {

    // Selects which wrapped callback receives the value.
    public final int kind;

    /**
     * Its runtime type must match kind, because accept casts it unchecked and a mismatch throws
     * ClassCastException.
     */
    public final Function1 function;

    public ConsumerDispatchA(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RouteArrangeViewModel.acceptMoveViaSpotError((SpotLoadFailureHandler) this.function, obj);
                return;
            case 1:
                SpotDetailViewModel.acceptVersionOrError((VersionOrErrorFunction) this.function, obj);
                return;
            // Any kind other than 0 or 1, negatives included, lands here.
            default:
                ((x3_2) this.function).invoke(obj);
                return;
        }
    }
}
