/*
 * Maps one GeoJSON congestion feature for Gson: the geometry object becomes a MultiLineString
 * geometry, and the properties object becomes an NTTrafficCongestionProperty.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse

import com.google.gson.annotations.SerializedName
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiLineStringGeometry

/**
 * A congestion line feature: its MultiLineString geometry and its congestion properties.
 */
class NTTrafficCongestionMultiLineStringFeature : NTAbstractGeoJsonFeature() {

    /**
     * The class has a no-argument constructor, so this empty geometry stays when the JSON has no
     * geometry key. An explicit null value in the JSON still overwrites it.
     */
    @SerializedName("geometry")
    var multiLineStringGeometry: NTGeoJsonMultiLineStringGeometry = NTGeoJsonMultiLineStringGeometry()
        /**
         * Private setter, so after construction only Gson's reflective field writes change the
         * value.
         */
        private set

    @SerializedName("properties")
    var trafficCongestionProperty: NTTrafficCongestionProperty = NTTrafficCongestionProperty()
        private set
}
