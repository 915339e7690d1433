/*
 * Holds one regulation icon feature as read from GeoJSON: the point geometry and its regulation
 * properties.
 */
package com.sysazo.components.map3.options.access.loader.common.value.soldavo.parse

import com.google.gson.annotations.SerializedName
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPointGeometry

/**
 * A road regulation icon feature: its MultiPoint geometry and its regulation properties.
 */
class NTSoldaVoMultiPointFeature : NTAbstractGeoJsonFeature() {

    /**
     * Filled from the feature's "geometry" key and left null when that key is absent.
     */
    @SerializedName("geometry")
    var multiPointGeometry: NTGeoJsonMultiPointGeometry? = null
        private set

    /**
     * The setter is private, so outside code can only read the properties.
     */
    @SerializedName("properties")
    var soldaVoProperty: NTSoldaVoProperty? = null
        private set
}
