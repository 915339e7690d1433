/*
 * Maps one GeoJSON fine-traffic feature for Gson: the geometry object becomes a MultiLineString
 * geometry, and the properties object becomes an NTTrafficFineProperty holding the road type.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse

import com.google.gson.annotations.SerializedName
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiLineStringGeometry

/**
 * A free-flowing traffic line feature: its MultiLineString geometry and its properties.
 */
class NTTrafficFineMultiLineStringFeature : NTAbstractGeoJsonFeature() {

    /**
     * The empty geometry stays when the JSON has no geometry key, because Gson builds this class
     * through its no-argument constructor.
     */
    @SerializedName("geometry")
    var multiLineStringGeometry: NTGeoJsonMultiLineStringGeometry = NTGeoJsonMultiLineStringGeometry()
        private set

    @SerializedName("properties")
    var trafficFineProperty: NTTrafficFineProperty = NTTrafficFineProperty()
        /**
         * Private setter, so after construction only Gson's reflective writes change the value.
         */
        private set
}
