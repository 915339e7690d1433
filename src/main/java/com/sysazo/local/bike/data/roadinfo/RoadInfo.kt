/*
 * Holds road details parsed from JSON through a Moshi generated adapter and passed between Android
 * components as a Parcelable. All fields default to null, so any of the four keys may be absent.
 */
package com.sysazo.local.bike.data.roadinfo

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RoadInfo(
    val name: String? = null,
    @Json(name = "mnavi_code") val mnaviCode: Int? = null,
    @Json(name = "direction_type_name") val directionTypeName: String? = null,
    @Json(name = "direction_type_code") val directionTypeCode: Int? = null,
) : Parcelable {

    /**
     * For example, an mnaviCode of 2 gives true, while 1 or null gives false.
     */
    val isHighway: Boolean
        get() = mnaviCode != null && mnaviCode == MNAVI_HIGHWAY_CODE


    companion object {
        /**
         * 高速を表す[mnavi_code]
         */
        private const val MNAVI_HIGHWAY_CODE = 2
    }
}
