/*
 * Reads the selected route spot from a result bundle, where it is stored as a Spot parcelable
 * under a fixed key.
 */
package com.sysazo.local.bike.presentation.widget.dialog.routespot;

import android.os.Bundle;

import com.sysazo.local.bike.data.Spot;

public final class RouteSpotResultReader {
    public static Object readSelectedSpot(Bundle bundle) {
        return bundle.getParcelable("RESULT_KEY_SELECT_ROUTE_SPOT_DATA", Spot.class);
    }
}
