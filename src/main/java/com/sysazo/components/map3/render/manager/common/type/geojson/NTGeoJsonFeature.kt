package com.sysazo.components.map3.render.manager.common.type.geojson

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A GeoJSON Feature with its "properties" object; the subclasses add the geometry.
 */
abstract class NTGeoJsonFeature : NTAbstractGeoJsonFeature() {

    @SerializedName("properties")
    var properties: JsonObject? = null
        private set
}
