/*
 * Holds a GeoJSON Polygon's rings and turns only the first ring into an NTGeoLocation list, as
 * stored or datum-converted; later rings are ignored.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson.primitive

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonGeometry
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import app.util4.DatumSettings
import com.google.gson.annotations.SerializedName

/**
 * GeoJSONのPolygonのGeometry。
 */
class NTGeoJsonPolygonGeometry(
    @SerializedName("coordinates")
    private val coordinates: List<List<List<Double>>>? = null
) : NTAbstractGeoJsonGeometry() {

    /**
     * 座標リストを取得する。
     * @return 座標リスト(データ持ってなかったら空のリスト)。
     */
    fun getLocationList(): List<NTGeoLocation> =
        coordinates?.let { coordinates ->
            coordinates.firstOrNull()?.mapNotNull { location -> NTGeoJsonUtils.createGeoLocation(location) }
        } ?: emptyList()

    /**
     * Missing coordinates or a polygon with no rings both give an empty list; inside the first
     * ring, positions with fewer than two values are dropped before conversion with
     * NTNvDatumUtil.convert.
     */
    fun getLocationListToBaseDatum(dataDatum: NTDatum, datumSettings: DatumSettings): List<NTGeoLocation> =
        coordinates?.let { coordinates ->
            coordinates.firstOrNull()?.mapNotNull {
                NTGeoJsonUtils.createGeoLocation(it)?.let { location -> NTNvDatumUtil.convert(location, dataDatum, datumSettings.baseDatum, false) }
            }
        } ?: emptyList()

}
