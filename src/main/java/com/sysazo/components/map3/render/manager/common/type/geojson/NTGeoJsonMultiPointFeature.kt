/*
 * A MultiPoint feature: the inherited "properties" object plus a multi-point geometry that, unlike
 * the line features, starts as null.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson

import com.google.gson.annotations.SerializedName
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPointGeometry

/**
 * GeoJSONのMultiPointのFeature。
 */
class NTGeoJsonMultiPointFeature : NTGeoJsonFeature() {
    /**
     * Read from the "geometry" key.
     */
    @SerializedName("geometry")
    var multiPointGeometry: NTGeoJsonMultiPointGeometry? = null
        /**
         * It stays null when "geometry" is absent, so readers must check it.
         */
        private set
}
