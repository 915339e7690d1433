/*
 * Completable source. Each subscription calls the static updateGoalEmit with the captured use case
 * and spot plus that subscription's emitter, so every subscriber gets its own call.
 */
package com.sysazo.local.bike.usecase;

public final class RouteSpotCompletionListener implements io.reactivex.CompletableOnSubscribe {

    public final RouteSpotUseCase useCase;
    public final com.sysazo.local.bike.data.Spot spot;

    public RouteSpotCompletionListener(final com.sysazo.local.bike.data.Spot spot, final  RouteSpotUseCase useCase) {
        this.useCase = useCase;
        this.spot = spot;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        RouteSpotUseCase.updateGoalEmit(useCase, spot, emitter);
    }
}
