/*
 * Holds one detail record: an optional header, a point list that defaults to empty, and a version
 * string that decides whether altitude and direction fields exist.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiographyDorveRenDetail(
    @Json(name = "head") val header : BiographyDorveRenHeader? = null,
    @Json(name = "data") val data : List<BiographyDorveRenPoint> = emptyList(),
    @Json(name = "version") val version : String? = null,
) {

    // 高度, 方向の項目あるか
    fun hasAltitudeAndDirection() : Boolean = version != LACKS_ALTITUDE_AND_DIRECTION_VERSION

    companion object {
        /**
         * Only this exact version means the fields are missing; a null or any other version counts
         * as having them.
         */
        private const val LACKS_ALTITUDE_AND_DIRECTION_VERSION = "1.0.0"
    }
}
