/*
 * A Point feature: the inherited "properties" object plus a nullable point geometry.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson

import com.google.gson.annotations.SerializedName
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonPointGeometry

/**
 * GeoJSONのPointのFeature。
 */
class NTGeoJsonPointFeature : NTGeoJsonFeature() {
    /**
     * Read from the "geometry" key.
     */
    @SerializedName("geometry")
    var pointGeometry: NTGeoJsonPointGeometry? = null
        /**
         * It is null until deserialization fills it, and an absent "geometry" leaves it null, so
         * readers must check.
         */
        private set
}
