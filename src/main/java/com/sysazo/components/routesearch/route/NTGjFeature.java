package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTGeoLocation;

import java.lang.reflect.Type;

/**
 * One GeoJSON feature of a route: its geometry (the line's coordinates) and its properties.
 */
class NTGjFeature implements Type {

    private String type = "Feature";

    private NTGjGeometry geometry = null;

    private NTGjProperty properties = null;

    public NTGjFeature() {
    }

    /**
     * @hide
     */
    public NTGjGeometry getGeometry() {
        return geometry;
    }

    /**
     * @hide
     */
    public void setGeometry(NTGjGeometry geometry) {
        this.geometry = geometry;
    }

    /**
     * @hide
     */
    public NTGjProperty getProperty() {
        return properties;
    }

    /**
     * @hide
     */
    public void setProperty(NTGjProperty property) {
        this.properties = property;
    }

    /**
     * Converts the geometry's coordinates to the Tokyo datum, reusing loc for each point. A
     * feature without geometry is left as it is.
     */
    public void changeDatumToTokyo(NTGeoLocation loc) {
        if (geometry != null) {
            geometry.changeDatumToTokyo(loc);
        }
    }
}
