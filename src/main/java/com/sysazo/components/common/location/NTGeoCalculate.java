package com.sysazo.components.common.location;

/**
 * Distances and sizes on a sphere of the WGS84 equatorial radius (6,378,137 m), with coordinates
 * in milliseconds of arc.
 */
public final class NTGeoCalculate {

    public static final double EARTH_RADIUS = 6378137.0;

    private static final double METERS_PER_DEGREE = 2.0 * Math.PI * EARTH_RADIUS / 360.0;

    private NTGeoCalculate() {
    }

    /**
     * Great-circle (haversine) distance in metres between two points given in milliseconds.
     */
    public static double getDistance(int lon1, int lat1, int lon2, int lat2) {
        final double rLat1 = Math.toRadians(lat1 / NTGeoLocation.MILLISEC_PER_DEGREE);
        final double rLat2 = Math.toRadians(lat2 / NTGeoLocation.MILLISEC_PER_DEGREE);
        final double dLat = rLat2 - rLat1;
        final double dLon = Math.toRadians((lon2 - (double) lon1) / NTGeoLocation.MILLISEC_PER_DEGREE);
        final double h = Math.pow(Math.sin(dLat / 2.0), 2.0)
                + Math.cos(rLat1) * Math.cos(rLat2) * Math.pow(Math.sin(dLon / 2.0), 2.0);
        return 2.0 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    public static double getDistance(NTGeoLocation from, NTGeoLocation to) {
        return getDistance(from.getLongitudeMillSec(), from.getLatitudeMillSec(),
                to.getLongitudeMillSec(), to.getLatitudeMillSec());
    }

    /**
     * The latitude span, in milliseconds, of the given number of metres.
     */
    public static int getLatitudeSize(int meters) {
        return (int) Math.round(meters / METERS_PER_DEGREE * NTGeoLocation.MILLISEC_PER_DEGREE);
    }

    /**
     * The longitude span, in milliseconds, of the given number of metres at the given latitude
     * (milliseconds); a degree of longitude shrinks with the cosine of the latitude.
     */
    public static int getLongitudeSize(int meters, int latitudeMillSec) {
        final double cos = Math.cos(Math.toRadians(latitudeMillSec / NTGeoLocation.MILLISEC_PER_DEGREE));
        return (int) Math.round(meters / (METERS_PER_DEGREE * cos) * NTGeoLocation.MILLISEC_PER_DEGREE);
    }
}
