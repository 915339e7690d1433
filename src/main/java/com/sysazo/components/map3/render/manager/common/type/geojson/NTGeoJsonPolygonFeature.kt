/*
 * A Polygon feature, the class the type adapter picks for POLYGON: "properties" plus a nullable
 * polygon geometry.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson

import com.google.gson.annotations.SerializedName
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonPolygonGeometry

/**
 * GeoJSONのPolygonのFeature。
 */
class NTGeoJsonPolygonFeature : NTGeoJsonFeature() {
    /**
     * Read from the "geometry" key.
     */
    @SerializedName("geometry")
    var polygonGeometry: NTGeoJsonPolygonGeometry? = null
        /**
         * An absent "geometry" leaves it null, so readers must check.
         */
        private set
}
