/*
 * Holds a GeoJSON MultiPolygon and reduces it to one NTGeoLocation list per polygon, taken from
 * that polygon's first ring only, so any further rings are not read. Both getters keep one entry
 * per polygon, in order.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson.primitive

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonGeometry
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import app.util4.DatumSettings
import com.google.gson.annotations.SerializedName

/**
 * GeoJSONのMultiPolygonのGeometry。
 */
class NTGeoJsonMultiPolygonGeometry(
    @SerializedName("coordinates")
    private val coordinatesList: List<List<List<List<Double>>>>? = null
) : NTAbstractGeoJsonGeometry() {

    /**
     * 座標リストリストを取得する。
     * @return 座標リストリスト(データ持ってなかったら空のリスト)。
     */
    fun getLocationList(): List<List<NTGeoLocation>> =
        if (coordinatesList.isNullOrEmpty()) {
            emptyList()
        } else {
            // A polygon with no rings yields an empty list rather than being removed, keeping
            // indexes aligned with the source polygons.
            coordinatesList.map { coordinates ->
                coordinates.firstOrNull()?.mapNotNull { location -> NTGeoJsonUtils.createGeoLocation(location) } ?: emptyList()
            }
        }

    /**
     * Uses the same ring selection as getLocationList, with every location sent through
     * NTNvDatumUtil.convert toward datumSettings.baseDatum.
     */
    fun getLocationsListToBaseDatum(dataDatum: NTDatum, datumSettings: DatumSettings): List<List<NTGeoLocation>> =
        if (coordinatesList.isNullOrEmpty()) {
            emptyList()
        } else {
            coordinatesList.map { coordinates ->
                coordinates.firstOrNull()?.mapNotNull {
                    NTGeoJsonUtils.createGeoLocation(it)?.let { location -> NTNvDatumUtil.convert(location, dataDatum, datumSettings.baseDatum, false) }
                } ?: emptyList()
            }
        }

}
