/*
 * Holds a GeoJSON MultiPoint's positions and converts them to a flat NTGeoLocation list, as stored
 * or moved to the base datum. Positions with fewer than two values are skipped, so the result may
 * be shorter than the input.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson.primitive

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonGeometry
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import app.util4.DatumSettings
import com.google.gson.annotations.SerializedName

/**
 * GeoJSONのMultiPointiのGeometry。
 */
class NTGeoJsonMultiPointGeometry(
    @SerializedName("coordinates")
    private val coordinates: List<List<Double>>? = null
) : NTAbstractGeoJsonGeometry() {

    /**
     * 座標リストを取得する。
     * @return 座標のリスト(データ持ってなかったら空のリスト)。
     */
    fun getLocationList(): List<NTGeoLocation> =
        coordinates?.mapNotNull { NTGeoJsonUtils.createGeoLocation(it) } ?: emptyList()

    /**
     * Each location built by NTGeoJsonUtils is passed with dataDatum and datumSettings.baseDatum
     * to NTNvDatumUtil.convert.
     */
    fun getLocationListToBaseDatum(dataDatum: NTDatum, datumSettings: DatumSettings): List<NTGeoLocation> =
        coordinates?.mapNotNull {
            NTGeoJsonUtils.createGeoLocation(it)?.let { location -> NTNvDatumUtil.convert(location, dataDatum, datumSettings.baseDatum, false) }
        } ?: emptyList()

}
