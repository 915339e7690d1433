package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPolygonGeometry

import mh.c_2

/**
 * Geometry is nullable, so a feature may carry no shape.
 */
data class NTCherryBlossomMultiPolygonFeature(
    @c_2("geometry") val geometry: NTGeoJsonMultiPolygonGeometry?
) : NTAbstractCherryBlossomGeoJsonFeature()
