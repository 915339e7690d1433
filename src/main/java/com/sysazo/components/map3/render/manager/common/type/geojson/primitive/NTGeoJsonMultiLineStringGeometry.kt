/*
 * Holds a GeoJSON MultiLineString as one position list per line and exposes it either as raw
 * numbers or as NTGeoLocation lists, optionally datum-converted. Line order and count are kept in
 * every result; only positions within a line can be dropped.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson.primitive

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonGeometry
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import app.util4.DatumSettings
import com.google.gson.annotations.SerializedName

/**
 * GeoJSONのMultiLineStringのGeometry。
 */
class NTGeoJsonMultiLineStringGeometry(
    @SerializedName("coordinates")
    private val coordinatesList: List<List<List<Double>>>? = null
) : NTAbstractGeoJsonGeometry() {

    /**
     * Computed on first access and cached, so later reads reuse the same list.
     */
    val rawLocationList: List<List<Double>> by lazy {
        getRawLocationsList()
    }

    /**
     * Flattens each line's positions into one number list after skipping empty ones, with no
     * two-value check, e.g. [[139.7,35.6],[139.8,35.7]] becomes [139.7,35.6,139.8,35.7].
     */
    private fun getRawLocationsList(): List<List<Double>> =
        coordinatesList?.map { locationList ->
            locationList.filter { it.isNotEmpty() }.flatten()
        }
            ?: emptyList()

    /**
     * 座標リストリストを取得する。
     * @return 座標リストリスト(データを持ってなかったら空のリスト)。
     */
    fun getLocationsList(): List<List<NTGeoLocation>> =
        coordinatesList?.map { locationList ->
            locationList.mapNotNull { location -> NTGeoJsonUtils.createGeoLocation(location) }
        }
            ?: emptyList()

    fun getLocationsListToBaseDatum(dataDatum: NTDatum, datumSettings: DatumSettings): List<List<NTGeoLocation>> =
        coordinatesList?.map { locationList ->
            locationList.mapNotNull {
                NTGeoJsonUtils.createGeoLocation(it)?.let { location -> NTNvDatumUtil.convert(location, dataDatum, datumSettings.baseDatum, false) }
            }
        }
            ?: emptyList()

}
