/*
 * Callback that casts its input to a List and returns useCase.addSpotFlatMap$bike(spot, list).
 * NoEntryInfoLoader.apply reaches this method when its state is one of these mappers.
 */
package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

public final class RouteSpotListMapper implements Function1 {

    public final com.sysazo.local.bike.data.Spot spot;
    public final RouteSpotUseCase useCase;

    public RouteSpotListMapper(final com.sysazo.local.bike.data.Spot spot, final RouteSpotUseCase useCase) {
        this.spot = spot;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object p0) {
        final com.sysazo.local.bike.usecase.RouteSpotUseCase useCase = this.useCase;
        final java.util.List spots = (java.util.List) p0;
        return useCase.addSpotFlatMap$bike(spot, spots);
    }
}
