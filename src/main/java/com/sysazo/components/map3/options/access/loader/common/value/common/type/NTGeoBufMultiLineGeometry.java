/*
 * Decodes a multi line string whose points sit back to back in one flat coords array and are split
 * into lines by the lengths list. Each point takes two entries, so a running point index finds
 * where each line starts. Each line becomes its own list in mLocationsList.
 */
package com.sysazo.components.map3.options.access.loader.common.value.common.type;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf.Data.Geometry;

import java.util.ArrayList;
import java.util.List;

public class NTGeoBufMultiLineGeometry extends NTGeoBufGeometry {

    private List<List<NTGeoLocation>> mLocationsList = new ArrayList<>();

    /**
     * Coordinates are read as absolute integers and narrowed to int, with no delta sum and no
     * scaling. Example: lengths [2, 3] make line one read points 0 and 1 (coords 0 to 3) and line
     * two read points 2 to 4 (coords 4 to 9).
     */
    public static NTGeoBufMultiLineGeometry parseLineGeometry(Geometry geometry) {
        NTGeoBufMultiLineGeometry geoJsonMultiLineGeometry = new NTGeoBufMultiLineGeometry();
        int coordIndex = 0;
        for (int nLength : geometry.getLengthsList()) {
            List<NTGeoLocation> locations = new ArrayList<>();
            for (int i = 0; i < nLength; i++) {
                long nLat = geometry.getCoords((coordIndex + i) * 2);
                long nLon = geometry.getCoords(((coordIndex + i) * 2) + 1);
                locations.add(new NTGeoLocation((int) nLon, (int) nLat));
            }
            geoJsonMultiLineGeometry.mLocationsList.add(locations);
            coordIndex += nLength;
        }
        return geoJsonMultiLineGeometry;
    }

    /**
     * The running sums restart at each line, and each sum is divided by 10^dimension. Example with
     * dimension 2 and one line of length 2 over coords [100, 200, 5, -3]: the first point is built
     * as (2.0, 1.0). The sums then become 105 and 197, so the second point is (1.97, 1.05).
     */
    public static NTGeoBufMultiLineGeometry parseLineGeometry(Geometry geometry, int dimension) {
        NTGeoBufMultiLineGeometry geoJsonMultiLineGeometry = new NTGeoBufMultiLineGeometry();
        double divider = Math.pow(10, dimension);
        int coordIndex = 0;
        for (int nLength : geometry.getLengthsList()) {
            List<NTGeoLocation> locations = new ArrayList<>();
            // coordinates are delta-encoded; accumulate to get absolute values
            int nLat = 0;
            int nLon = 0;
            for (int i = 0; i < nLength; i++) {
                nLat += geometry.getCoords((coordIndex + i) * 2);
                nLon += geometry.getCoords(((coordIndex + i) * 2) + 1);
                locations.add(new NTGeoLocation((nLon) / divider, (nLat) / divider));
            }
            geoJsonMultiLineGeometry.mLocationsList.add(locations);
            coordIndex += nLength;
        }
        return geoJsonMultiLineGeometry;
    }

    private NTGeoBufMultiLineGeometry() {
    }

    /**
     * Returns the field itself, so changes a caller makes to the list show in this geometry.
     */
    public List<List<NTGeoLocation>> getLocationsList() {
        return mLocationsList;
    }
}
