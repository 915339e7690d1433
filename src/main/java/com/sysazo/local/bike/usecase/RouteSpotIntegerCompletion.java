/*
 * Completable source that, for each subscriber, calls RouteSpotUseCase.insertViaEmit with the
 * captured spot, use case and index plus that subscriber's emitter.
 */
package com.sysazo.local.bike.usecase;

public final class RouteSpotIntegerCompletion implements io.reactivex.CompletableOnSubscribe {

    public final RouteSpotUseCase useCase;
    public final Integer index;
    public final com.sysazo.local.bike.data.Spot spot;

    public RouteSpotIntegerCompletion(final com.sysazo.local.bike.data.Spot spot, final RouteSpotUseCase useCase, final Integer index) {
        this.useCase = useCase;
        this.index = index;
        this.spot = spot;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        // The index is a boxed Integer passed on as is, so a null value reaches insertViaEmit
        // unchanged.
        Integer index = this.index;
        RouteSpotUseCase.insertViaEmit(spot, useCase, emitter, index);
    }
}
