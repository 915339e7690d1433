/*
 * Holds a GeoJSON polygon geometry that Gson fills from its coordinates array, and converts its
 * first ring into NTGeoLocation points.
 */
package com.sysazo.components.map3.render.manager.common.type

import com.google.gson.annotations.SerializedName
import com.sysazo.components.common.location.NTGeoLocation

class NTPolygonGeometry : NTAbstractGeoJsonGeometry() {

    @SerializedName("coordinates")
    private var mCoordinates: List<List<List<Double>>>? = null

    /**
     * ポリゴンオブジェクトの位置リストを取得します。
     * @return ポリゴンオブジェクトの位置リスト
     */
    fun getLocationList() = mutableListOf<NTGeoLocation>().apply {
        // Only ring 0, which GeoJSON defines as the outer ring, is read, so any holes are ignored.
        // Points that createGeoLocation rejects are skipped.
        mCoordinates?.takeIf { it.isNotEmpty() }?.get(0)?.forEach { point ->
            NTAbstractGeoJsonRoot.createGeoLocation(point)?.let { add(it) }
        }
    }

}
