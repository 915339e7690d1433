package region;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * A rectangle on the map given by its centre and its span (latitude extent, longitude extent).
 */
public class MapRegion {

    public final NTGeoLocation center = new NTGeoLocation();

    public final NTGeoLocation span = new NTGeoLocation();

    /**
     * The corners of the rectangle.
     */
    public enum RegionCorner {
        CORNER_NORTH_WEST,
        CORNER_SOUTH_EAST,
        CORNER_SOUTH_WEST,
        CORNER_NORTH_EAST
    }

    public MapRegion() {
    }

    public MapRegion(MapRegion region) {
        center.set(region.center);
        span.set(region.span);
    }

    /**
     * All four values in degrees.
     */
    public MapRegion(double centerLatitude, double centerLongitude, double spanLatitude, double spanLongitude) {
        center.set(centerLatitude, centerLongitude);
        span.set(spanLatitude, spanLongitude);
    }

    /**
     * Writes the corner into out: north is the larger latitude, west the smaller longitude.
     */
    public void getCorner(RegionCorner corner, NTGeoLocation out) {
        int halfLatitude = span.getLatitudeMillSec() / 2;
        int halfLongitude = span.getLongitudeMillSec() / 2;
        switch (corner) {
            case CORNER_NORTH_WEST:
                out.set(center.getLatitudeMillSec() + halfLatitude, center.getLongitudeMillSec() - halfLongitude);
                break;
            case CORNER_SOUTH_EAST:
                out.set(center.getLatitudeMillSec() - halfLatitude, center.getLongitudeMillSec() + halfLongitude);
                break;
            case CORNER_SOUTH_WEST:
                out.set(center.getLatitudeMillSec() - halfLatitude, center.getLongitudeMillSec() - halfLongitude);
                break;
            case CORNER_NORTH_EAST:
                out.set(center.getLatitudeMillSec() + halfLatitude, center.getLongitudeMillSec() + halfLongitude);
                break;
        }
    }
}
