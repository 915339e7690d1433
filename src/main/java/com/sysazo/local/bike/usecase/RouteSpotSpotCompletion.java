/*
 * Completable source that, for each subscriber, calls RouteSpotUseCase.insertViaFromRepository
 * with the captured spot, use case and index plus that subscriber's emitter.
 */
package com.sysazo.local.bike.usecase;

public final class RouteSpotSpotCompletion implements io.reactivex.CompletableOnSubscribe {

    public final RouteSpotUseCase useCase;
    public final com.sysazo.local.bike.data.Spot spot;
    public final Integer index;

    public RouteSpotSpotCompletion(final com.sysazo.local.bike.data.Spot spot, final RouteSpotUseCase useCase, final Integer index) {
        this.useCase = useCase;
        this.spot = spot;
        this.index = index;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        com.sysazo.local.bike.data.Spot spot = this.spot;
        Integer index = this.index;
        // The arguments follow the order spot, useCase, emitter, index.
        RouteSpotUseCase.insertViaFromRepository(spot, useCase, emitter, index);
    }
}
