/*
 * Gson-mapped GeoJSON Feature whose "geometry" key is read into a MultiPolygon geometry, writable
 * only inside the class or by reflection.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson

import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPolygonGeometry
import com.google.gson.annotations.SerializedName

/**
 * GeoJSONのMultiPolygoniのFeature。
 */
class NTGeoJsonMultiPolygonFeature : NTGeoJsonFeature() {
    @SerializedName("geometry")
    var polygonGeometry: NTGeoJsonMultiPolygonGeometry? = null
        private set
}
