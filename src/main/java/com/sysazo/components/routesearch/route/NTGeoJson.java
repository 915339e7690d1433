/*
 * Holds a GeoJSON-style feature list and bounding box. createGeoJsonFromLocations builds a
 * one-feature object from a point list and transport type, and changeDatumToTokyo converts the box
 * corners and then every feature in place.
 */
package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.search.PublicTransportRouteSection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class NTGeoJson implements Type {

    private List<NTGjFeature> features = null;

    private double[] bbox = null;

    public NTGeoJson() {
    }

    public static NTGeoJson createGeoJsonFromLocations(ArrayList<NTGeoLocation> points, PublicTransportRouteSection.PublicTransportType type, boolean hasAlignments) {
        NTGeoJson geoJson = new NTGeoJson();

        geoJson.features = new ArrayList<>();

        ArrayList<Integer> values = null;
        // When alignments are wanted, the list gets one -999 entry per point; otherwise it stays
        // null and NTGjProperty stores null.
        if (hasAlignments) {
            values = new ArrayList<>();
            for (NTGeoLocation location : points) {
                values.add(-999);
            }
        }

        NTGjFeature feature = new NTGjFeature();
        feature.setGeometry(new NTGjGeometry(points));
        feature.setProperty(new NTGjProperty(type.value, values));

        geoJson.features.add(feature);

        return geoJson;
    }

    
    /**
     * @hide
     */
    public List<NTGjFeature> getFeatures() {
        return features;
    }

    /**
     * @hide
     */
    public void changeDatumToTokyo() {
        NTGeoLocation loc = new NTGeoLocation();
        // bbox holds longitude then latitude for each corner, while set takes latitude first,
        // hence the swapped indices; the array needs at least four values, and
        // createGeoJsonFromLocations leaves it null.
        loc.set(bbox[1], bbox[0]);
        NTLocationUtil.transLocationTokyo(loc);
        bbox[0] = loc.getLongitude();
        bbox[1] = loc.getLatitude();
        loc.set(bbox[3], bbox[2]);
        NTLocationUtil.transLocationTokyo(loc);
        bbox[2] = loc.getLongitude();
        bbox[3] = loc.getLatitude();

        for (NTGjFeature feature : features) {
            feature.changeDatumToTokyo(loc);
        }
    }

    
    /**
     * @hide
     */
    public double[] getBounds() {
        // Returns the internal array itself, so edits by the caller change this object.
        return bbox;
    }

}
