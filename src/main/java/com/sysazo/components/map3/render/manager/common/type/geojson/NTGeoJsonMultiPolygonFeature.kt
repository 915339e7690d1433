package com.sysazo.components.map3.render.manager.common.type.geojson

import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPolygonGeometry
import mh.c_2

/**
 * GeoJSONのMultiPolygoniのFeature。
 */
class NTGeoJsonMultiPolygonFeature : NTGeoJsonFeature() {
    /**
     * Read from the "geometry" key. The setter is private, so other code can only read the value.
     */
    @c_2("geometry")
    var polygonGeometry: NTGeoJsonMultiPolygonGeometry? = null
        private set
}
