/*
 * Turns a Geobuf line geometry into an ordered list of locations, read either as raw integers or
 * as delta-encoded values divided by 10^dimension. Both static factories fill the list of a fresh
 * instance, and the private constructor leaves them as the only way to build one.
 */
package com.sysazo.components.map3.options.access.loader.common.value.common.type;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf.Data.Geometry;

import java.util.ArrayList;
import java.util.List;

public class NTGeoBufLineGeometry extends NTGeoBufGeometry {

    private final List<NTGeoLocation> mLocationList = new ArrayList<>();

    /**
     * The coords are flat pairs; the raw values are cut to int without any scaling.
     */
    public static NTGeoBufLineGeometry parseLineGeometry(Geometry geometry) {
        NTGeoBufLineGeometry lineGeometry = new NTGeoBufLineGeometry();
        // The integer division drops an odd trailing coord, so 5 coords give 2 points.
        int count = geometry.getCoordsCount() / 2;
        for (int i = 0; i < count; i++) {
            // Each pair is read latitude first and longitude second, while NTGeoLocation receives
            // longitude first.
            long nLat = geometry.getCoords(i * 2);
            long nLon = geometry.getCoords((i * 2) + 1);
            lineGeometry.mLocationList.add(new NTGeoLocation((int) nLon, (int) nLat));
        }
        return lineGeometry;
    }

    /**
     * The coords are delta-encoded and summed from the first point, then divided by 10^dimension.
     */
    public static NTGeoBufLineGeometry parseLineGeometry(Geometry geometry, int dimension) {
        NTGeoBufLineGeometry lineGeometry = new NTGeoBufLineGeometry();
        double divider = Math.pow(10, dimension);
        int count = geometry.getCoordsCount() / 2;
        int nLat = 0;
        int nLon = 0;
        for (int i = 0; i < count; i++) {
            // The running sums carry from point to point: coords 100, 200, 5, -3 with dimension 2
            // give (lat 1.0, lon 2.0) and then (lat 1.05, lon 1.97).
            nLat += geometry.getCoords(i * 2);
            nLon += geometry.getCoords((i * 2) + 1);
            lineGeometry.mLocationList.add(new NTGeoLocation((nLon) / divider, (nLat) / divider));
        }
        return lineGeometry;
    }

    private NTGeoBufLineGeometry() {
    }

    public List<NTGeoLocation> getLocationList() {
        return mLocationList;
    }
}
