/*
 * Holds one parsed GeoJSON feature whose geometry is a point, read by Gson from the "geometry"
 * key.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonPointGeometry
import com.google.gson.annotations.SerializedName

/**
 * The geometry is nullable, so callers must handle a missing point.
 */
data class NTCherryBlossomPointFeature(
    @SerializedName("geometry")
    val geometry: NTGeoJsonPointGeometry?
) : NTAbstractCherryBlossomGeoJsonFeature()
