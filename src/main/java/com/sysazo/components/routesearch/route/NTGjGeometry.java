package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A GeoJSON LineString geometry. Each coordinate is [longitude, latitude] in degrees.
 */
class NTGjGeometry implements Type {

    private String type = "LineString";

    private List<double[]> coordinates = null;

    public NTGjGeometry() {
    }

    public NTGjGeometry(List<NTGeoLocation> points) {
        coordinates = new ArrayList<>();
        for (NTGeoLocation point : points) {
            coordinates.add(new double[]{point.getLongitude(), point.getLatitude()});
        }
    }

    /**
     * @hide
     */
    public List<double[]> getCoordinates() {
        return coordinates;
    }

    /**
     * Converts every coordinate to the Tokyo datum in place, reusing loc. Null coordinates are
     * left as they are.
     */
    public void changeDatumToTokyo(NTGeoLocation loc) {
        if (coordinates == null) {
            return;
        }
        for (double[] coordinate : coordinates) {
            loc.set(coordinate[1], coordinate[0]);
            NTLocationUtil.transLocationTokyo(loc);
            coordinate[0] = loc.getLongitude();
            coordinate[1] = loc.getLatitude();
        }
    }
}
