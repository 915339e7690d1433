/*
 * A LineString feature: the inherited "properties" object plus a line geometry that starts as an
 * empty instance rather than null.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson

import com.google.gson.annotations.SerializedName
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonLineStringGeometry

/**
 * GeoJSONのLineStringのFeature。
 */
class NTGeoJsonLineFeature : NTGeoJsonFeature() {
    /**
     * Read from the "geometry" key.
     */
    @SerializedName("geometry")
    var lineStringGeometry: NTGeoJsonLineStringGeometry = NTGeoJsonLineStringGeometry()
        /**
         * Only the deserializer, which writes the field directly, sets it, and a feature with no
         * "geometry" key keeps the empty default.
         */
        private set
}
