/*
 * Wraps AddressUseCase.attachCoordinates as a one-argument Kotlin function: the captured location
 * and each incoming ContentsResponse are passed on, and the result returns unchanged.
 */
package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

public final class AddressLookupMapper implements Function1 {

    public final com.sysazo.components.common.location.NTGeoLocation location;

    public AddressLookupMapper(com.sysazo.components.common.location.NTGeoLocation location) {
        this.location = location;
    }

    @Override
    public final Object invoke(Object p0) {
        return AddressUseCase.attachCoordinates(
            location, (com.sysazo.local.bike.data.ContentsResponse) p0);
    }
}
