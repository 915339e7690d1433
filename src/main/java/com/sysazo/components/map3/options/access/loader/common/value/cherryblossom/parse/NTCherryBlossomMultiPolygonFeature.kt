/*
 * Gson model of a GeoJSON feature whose geometry is a multipolygon, built on the shared abstract
 * feature type. Geometry is null when the key is absent.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPolygonGeometry

import com.google.gson.annotations.SerializedName

data class NTCherryBlossomMultiPolygonFeature(
    @SerializedName("geometry") val geometry: NTGeoJsonMultiPolygonGeometry?
) : NTAbstractCherryBlossomGeoJsonFeature()
