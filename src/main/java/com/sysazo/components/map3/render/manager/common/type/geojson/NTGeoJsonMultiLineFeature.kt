/*
 * A MultiLineString feature: the inherited "properties" object plus a multi-line geometry that
 * starts as an empty instance.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson

import com.google.gson.annotations.SerializedName
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiLineStringGeometry

/**
 * GeoJSONのMultiLineStringのFeature。
 */
class NTGeoJsonMultiLineFeature : NTGeoJsonFeature() {
    /**
     * Read from the "geometry" key.
     */
    @SerializedName("geometry")
    var multiLineStringGeometry: NTGeoJsonMultiLineStringGeometry = NTGeoJsonMultiLineStringGeometry()
        /**
         * Only deserialization sets it, and with no "geometry" key the empty default stays.
         */
        private set
}
