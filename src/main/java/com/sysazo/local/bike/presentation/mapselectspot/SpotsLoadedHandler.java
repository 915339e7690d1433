/*
 * A Function1 that captures a callback and a location. When invoked with a ContentsResponse, it
 * passes all three to MapSelectSpotViewModel.buildSpotFromAddress and returns that method's
 * result.
 */
package com.sysazo.local.bike.presentation.mapselectspot;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.data.ContentsResponse;

import kotlin.jvm.functions.Function1;

public final class SpotsLoadedHandler implements Function1 {
    public final NTGeoLocation location;
    public final Function1 onLoaded;

    /**
     * The callback comes first and the location second, the reverse of the field order.
     */
    public SpotsLoadedHandler(Function1 function1, NTGeoLocation nTGeoLocation) {
        this.onLoaded = function1;
        this.location = nTGeoLocation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MapSelectSpotViewModel.buildSpotFromAddress(this.onLoaded, this.location, (ContentsResponse) obj);
    }
}
