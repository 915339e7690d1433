/*
 * Holds a single GeoJSON Point position and turns it into one NTGeoLocation, either as stored or
 * datum-converted; as a data class, its equality and hashing come from the coordinates.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson.primitive

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonGeometry
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import app.util4.DatumSettings
import com.google.gson.annotations.SerializedName

/**
 * GeoJSONのPointのGeometry。
 */
data class NTGeoJsonPointGeometry(
    @SerializedName("coordinates")
    private val coordinates: List<Double>? = null
) : NTAbstractGeoJsonGeometry() {

    /**
     * 座標を取得する。
     * @return 座標(データ持ってなかったらnull)。
     */
    fun getLocation(): NTGeoLocation? =
        NTGeoJsonUtils.createGeoLocation(coordinates)

    /**
     * Returns null without calling the converter when coordinates are missing or hold fewer than
     * two values.
     */
    fun getLocationToBaseDatum(dataDatum: NTDatum, datumSettings: DatumSettings): NTGeoLocation? =
        NTGeoJsonUtils.createGeoLocation(coordinates)?.let { location ->
            NTNvDatumUtil.convert(location, dataDatum, datumSettings.baseDatum, false)
        }

}
