/*
 * Turns a Geobuf polygon geometry into a list of rings, each a list of locations, by cutting the
 * flat coordinate array into pieces by the geometry's ring lengths. Both factories cut the array
 * the same way and differ only in reading raw integers or delta sums divided by 10^dimension.
 */
package com.sysazo.components.map3.options.access.loader.common.value.common.type;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf.Data.Geometry;

import java.util.ArrayList;
import java.util.List;

public class NTGeoBufPolygonGeometry extends NTGeoBufGeometry {

    private final List<List<NTGeoLocation>> mLocationsList = new ArrayList<>();

    /**
     * Each length is the point count of one ring; without lengths all coords form one ring. The
     * raw values are cut to int without any scaling.
     */
    public static NTGeoBufPolygonGeometry parsePolygonGeometry(Geometry geometry) {
        NTGeoBufPolygonGeometry polygonGeometry = new NTGeoBufPolygonGeometry();
        // Copied, so the one-ring fallback can be added without changing the message's own list.
        List<Integer> lengths = new ArrayList<>(geometry.getLengthsList());
        if (lengths.isEmpty()) {
            // Half the coords count, so an odd trailing value is dropped.
            lengths.add(geometry.getCoordsCount() / 2);
        }
        // coordIndex counts points, not values: lengths 3 and 2 read coords 0 to 5 for the first
        // ring and coords 6 to 9 for the second.
        int coordIndex = 0;
        for (int nLength : lengths) {
            // A length of 0 still adds a ring, which stays empty.
            List<NTGeoLocation> locations = new ArrayList<>();
            for (int i = 0; i < nLength; i++) {
                long nLat = geometry.getCoords((coordIndex + i) * 2);
                long nLon = geometry.getCoords(((coordIndex + i) * 2) + 1);
                locations.add(new NTGeoLocation((int) nLon, (int) nLat));
            }
            polygonGeometry.mLocationsList.add(locations);
            coordIndex += nLength;
        }
        return polygonGeometry;
    }

    /**
     * The rings as above, with the coords delta-encoded and summed from each ring's first point,
     * then divided by 10^dimension.
     */
    public static NTGeoBufPolygonGeometry parsePolygonGeometry(Geometry geometry, int dimension) {
        NTGeoBufPolygonGeometry polygonGeometry = new NTGeoBufPolygonGeometry();
        double divider = Math.pow(10, dimension);
        List<Integer> lengths = new ArrayList<>(geometry.getLengthsList());
        if (lengths.isEmpty()) {
            lengths.add(geometry.getCoordsCount() / 2);
        }
        int coordIndex = 0;
        for (int nLength : lengths) {
            List<NTGeoLocation> locations = new ArrayList<>();
            // Reset for each ring, so each ring's first point is absolute and each later point is
            // an offset from the point before it within that ring.
            int nLat = 0;
            int nLon = 0;
            for (int i = 0; i < nLength; i++) {
                nLat += geometry.getCoords((coordIndex + i) * 2);
                nLon += geometry.getCoords(((coordIndex + i) * 2) + 1);
                locations.add(new NTGeoLocation((nLon) / divider, (nLat) / divider));
            }
            polygonGeometry.mLocationsList.add(locations);
            coordIndex += nLength;
        }
        return polygonGeometry;
    }

    private NTGeoBufPolygonGeometry() {
    }

    public List<List<NTGeoLocation>> getLocationsList() {
        return mLocationsList;
    }
}
