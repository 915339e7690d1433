/*
 * Reads the first coordinate pair of a Geobuf point geometry into one location, either as raw
 * integers cut to int or divided by 10^dimension. The private constructor leaves the static
 * factories as the only way to build one.
 */
package com.sysazo.components.map3.options.access.loader.common.value.common.type;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf.Data.Geometry;

public class NTGeoBufPointGeometry extends NTGeoBufGeometry {

    private NTGeoLocation mLocation;

    public static NTGeoBufPointGeometry parsePointGeometry(Geometry geometry) {
        NTGeoBufPointGeometry pointGeometry = new NTGeoBufPointGeometry();
        // Only coords 0 and 1 are read, latitude then longitude, so a geometry with fewer than two
        // coords fails here and any further coords are ignored.
        long nLat = geometry.getCoords(0);
        long nLon = geometry.getCoords(1);
        pointGeometry.mLocation = new NTGeoLocation((int) nLon, (int) nLat);
        return pointGeometry;
    }

    /**
     * For dimension 6 the divider is 1e6, so 35681236 becomes 35.681236.
     */
    public static NTGeoBufPointGeometry parsePointGeometry(Geometry geometry, int dimension) {
        NTGeoBufPointGeometry pointGeometry = new NTGeoBufPointGeometry();
        double divider = Math.pow(10, dimension);
        long nLat = geometry.getCoords(0);
        long nLon = geometry.getCoords(1);
        // The values are used as they are, with no delta summing, unlike the line and polygon
        // parsers.
        pointGeometry.mLocation = new NTGeoLocation(nLon / divider, nLat / divider);
        return pointGeometry;
    }

    private NTGeoBufPointGeometry() {
    }

    public NTGeoLocation getLocation() {
        return mLocation;
    }
}
