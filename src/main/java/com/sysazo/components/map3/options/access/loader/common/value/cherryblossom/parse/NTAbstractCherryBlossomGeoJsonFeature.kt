package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.google.gson.annotations.SerializedName
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature

/**
 * A cherry blossom GeoJSON Feature with its "properties"; the subclasses add the geometry.
 */
abstract class NTAbstractCherryBlossomGeoJsonFeature : NTAbstractGeoJsonFeature() {

    @SerializedName("properties")
    val properties: NTCherryBlossomMainProperties? = null
}
