package app.map.view;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * The location a marker is at now, as the map's controller last set it.
 */
public final class LocationHolder {

    public final NTGeoLocation current = new NTGeoLocation();
}
