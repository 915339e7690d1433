/*
 * Turns a parsed list of spot parameters into Spot objects, keeping only the entries whose
 * coordinate passes its validity check. Each SpotParameter builds its own Spot and derives a code
 * from its code, id and prov id fields. A null spots list yields an empty list.
 */
package com.sysazo.local.bike.data.deviceaction

import androidx.annotation.Keep
import com.sysazo.local.bike.data.CategoryItem
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RouteCreateTopSpots(
    val spots: List<SpotParameter>? = null
) {
    fun toSpotList(): List<Spot> {
        return spots?.mapNotNull { it.toSpotOrNull() } ?: emptyList()
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class SpotParameter(
        @Json(name = "spot_name")
        val spotName: String? = null,
        @Json(name = "spot_code")
        val spotCode: String? = null,
        @Json(name = "spot_id")
        val spotId: String? = null,
        @Json(name = "prov_id")
        val provId: String? = null,
        @Json(name = "address_code")
        val addressCode: String? = null,
        val coord: Coord? = null,
        val categories: List<String>? = null,
        @Json(name = "node_id")
        val nodeId: String? = null,
        @Json(name = "intersection_id")
        val intersectionId: String? = null,
    ) {
        /**
         * A non-empty spotCode wins. Otherwise spotId is used, prefixed with provId and a hyphen
         * when provId is non-empty, so spotId "12" with provId "7" gives "7-12". A null or empty
         * spotId gives null.
         */
        private fun createSpotCode(): String? {
            if (!spotCode.isNullOrEmpty()) return spotCode
            val id = spotId
            if (id.isNullOrEmpty()) return null
            if (!provId.isNullOrEmpty()) return provId + "-" + id
            return id
        }

        fun toSpotOrNull(): Spot? {
            // A missing or invalid coord returns null, so toSpotList drops this entry instead of
            // failing.
            val spotCoord = coord?.takeIf { it.isValid } ?: return null
            return Spot(
                code = createSpotCode(),
                name = spotName,
                addressCode = addressCode.takeIf { !it.isNullOrEmpty() },
                nodeId = nodeId,
                intersectionId = intersectionId,
                coord = spotCoord,
                categories = categories?.map { CategoryItem(it) }
            )
        }
    }
}
