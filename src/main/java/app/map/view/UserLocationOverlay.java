package app.map.view;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * Where the rider's position and its accuracy are drawn: the map's controller sets the location
 * in the same locked step that moves the user marker.
 */
public final class UserLocationOverlay {

    public final NTGeoLocation location = new NTGeoLocation();
}
