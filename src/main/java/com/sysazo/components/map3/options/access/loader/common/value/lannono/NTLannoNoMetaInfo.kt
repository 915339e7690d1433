/*
 * Builds meta information, a serial string and a bounding rectangle, from a JSON response.
 * createFromJson returns null for empty input, for JSON that Gson cannot parse, or when any of the
 * serial and the four corner coordinates is missing. Callers therefore get either a complete
 * record or null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.lannono

import com.google.gson.Gson
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoMetaResponse

import com.sysazo.components.common.location.NTGeoRect

data class NTLannoNoMetaInfo private constructor(
    val serial: String,
    val boundingBox: NTGeoRect
) {

    companion object {

        fun createFromJson(json: String): NTLannoNoMetaInfo? {
            return if (json.isEmpty()) null
            else {
                // A Gson failure of any kind gives null rather than an exception.
                val response: NTLannoNoMetaResponse = try {
                    Gson().fromJson(json, NTLannoNoMetaResponse::class.java)
                } catch (e: Exception) {
                    return null
                }

                val serial = response.serial ?: return null
                val bbox = response.bbox ?: return null
                val min = bbox.min ?: return null
                val minLat = min.lat ?: return null
                val minLon = min.lon ?: return null
                // response.bbox was already checked non-null above, so reading it again here is
                // safe from a null bbox.
                val max = response.bbox.max ?: return null
                val maxLat = max.lat ?: return null
                val maxLon = max.lon ?: return null
                // The min corner comes first and the max corner second, as NTGeoRect receives
                // them.
                val boundingBox = NTGeoRect(NTGeoLocation(minLat, minLon), NTGeoLocation(maxLat, maxLon))
                NTLannoNoMetaInfo(serial, boundingBox)
            }
        }
    }
}
