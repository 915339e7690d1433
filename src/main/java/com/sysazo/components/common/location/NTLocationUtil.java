package com.sysazo.components.common.location;

import java.util.List;

/**
 * Location helpers: distance and bearing between two points, conversion between the Tokyo datum
 * and WGS84, and the nearest point of a polyline. Coordinates are NTGeoLocation values
 * (milliseconds of arc).
 */
public final class NTLocationUtil {

    private NTLocationUtil() {
    }

    /**
     * Distance in whole metres between two locations.
     */
    public static int getDistance(NTGeoLocation from, NTGeoLocation to) {
        return (int) NTGeoCalculate.getDistance(from, to);
    }

    /**
     * Distance in whole metres; arguments are longitude 1, latitude 1, longitude 2, latitude 2 in
     * milliseconds.
     */
    public static int getDistance(int lon1, int lat1, int lon2, int lat2) {
        return (int) NTGeoCalculate.getDistance(lon1, lat1, lon2, lat2);
    }

    /**
     * Bearing in degrees from one location to the other, clockwise from north, in [0, 360).
     */
    public static float getGPSDirection(NTGeoLocation from, NTGeoLocation to) {
        final double lat1 = Math.toRadians(from.getLatitude());
        final double lat2 = Math.toRadians(to.getLatitude());
        final double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        final double y = Math.sin(dLon) * Math.cos(lat2);
        final double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        final double deg = Math.toDegrees(Math.atan2(y, x));
        return (float) ((deg + 360.0) % 360.0);
    }

    /**
     * A new location holding the given Tokyo-datum location in WGS84.
     */
    public static NTGeoLocation changedLocationWGS(NTGeoLocation tokyo) {
        final double lat = tokyo.getLatitude();
        final double lon = tokyo.getLongitude();
        final double wLat = lat - lat * 0.00010695 + lon * 0.000017464 + 0.0046017;
        final double wLon = lon - lat * 0.000046038 - lon * 0.000083043 + 0.010040;
        return new NTGeoLocation(wLat, wLon);
    }

    /**
     * A new location holding the given WGS84 location in the Tokyo datum.
     */
    public static NTGeoLocation changedLocationTokyo(NTGeoLocation wgs) {
        final double lat = wgs.getLatitude();
        final double lon = wgs.getLongitude();
        final double tLat = lat + lat * 0.00010696 - lon * 0.000017467 - 0.0046020;
        final double tLon = lon + lat * 0.000046047 + lon * 0.000083049 - 0.010041;
        return new NTGeoLocation(tLat, tLon);
    }

    /**
     * Converts the given WGS84 location to the Tokyo datum in place.
     */
    public static void transLocationTokyo(NTGeoLocation location) {
        location.set(changedLocationTokyo(location));
    }

    /**
     * Converts the given Tokyo-datum location to WGS84 in place.
     */
    public static void transLocationWGS(NTGeoLocation location) {
        location.set(changedLocationWGS(location));
    }

    /**
     * True for a location that holds a value within the latitude and longitude ranges.
     */
    public static boolean isEnableLocation(NTGeoLocation location) {
        if (location == null || !location.existValue()) {
            return false;
        }
        final double lat = location.getLatitude();
        final double lon = location.getLongitude();
        return -90.0 <= lat && lat <= 90.0 && -180.0 <= lon && lon <= 180.0;
    }

    /**
     * The point of the polyline nearest to the location: each segment is projected onto in a
     * plane where longitude is scaled by the cosine of the latitude. Null for an empty list.
     */
    public static NTGeoLocation calcNearestLocation(NTGeoLocation location, List<NTGeoLocation> locations) {
        if (locations == null || locations.isEmpty()) {
            return null;
        }
        if (locations.size() == 1) {
            return new NTGeoLocation(locations.get(0));
        }
        final double scale = Math.cos(Math.toRadians(location.getLatitude()));
        final double px = location.getLongitudeMillSec() * scale;
        final double py = location.getLatitudeMillSec();
        double bestDist = Double.MAX_VALUE;
        double bestLat = 0;
        double bestLon = 0;
        for (int i = 0; i + 1 < locations.size(); i++) {
            final NTGeoLocation a = locations.get(i);
            final NTGeoLocation b = locations.get(i + 1);
            final double ax = a.getLongitudeMillSec() * scale;
            final double ay = a.getLatitudeMillSec();
            final double bx = b.getLongitudeMillSec() * scale;
            final double by = b.getLatitudeMillSec();
            final double dx = bx - ax;
            final double dy = by - ay;
            final double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / len2;
            t = Math.max(0.0, Math.min(1.0, t));
            final double qx = ax + t * dx;
            final double qy = ay + t * dy;
            final double d = (qx - px) * (qx - px) + (qy - py) * (qy - py);
            if (d < bestDist) {
                bestDist = d;
                bestLat = qy;
                bestLon = a.getLongitudeMillSec() + t * (b.getLongitudeMillSec() - (double) a.getLongitudeMillSec());
            }
        }
        return new NTGeoLocation((int) Math.round(bestLat), (int) Math.round(bestLon));
    }
}
