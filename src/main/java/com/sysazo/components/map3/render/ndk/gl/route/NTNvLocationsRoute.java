package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * Route drawn through a list of locations added one by one; the native object is created in the
 * constructor.
 */
public class NTNvLocationsRoute extends NTNvRoute {

    public NTNvLocationsRoute() {
        super(ndkCreate());
    }

    /**
     * Appends a location to the end of the route.
     */
    public void addLocation(NTGeoLocation location) {
        ndkAddLocation(getNative(), location.getLongitudeMillSec(), location.getLatitudeMillSec());
    }

    private static native long ndkCreate();

    private native boolean ndkAddLocation(long instance, int lon, int lat);
}
