/*
 * Holds one saved spot entry in which every field is nullable and defaults to null, so JSON that
 * lacks some keys still parses. It can report whether the required fields are present, join the
 * two ids into a code and convert itself to a Spot.
 */
package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpotHistory(
    val address: String? = null,
    val name: String? = null,
    val lon: Int? = null,
    val lat: Int? = null,
    val tel: String? = null,
    val provId: String? = null,
    val spotId: String? = null,
    val cateCode: String? = null,
    val nodeId: String? = null,
    val note: String? = null,
    val key: String? = null,
    val isDeleteAll: Boolean? = null,
    val registerTime: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null
) {

    fun isValid(): Boolean {
        // True only when name, lat, lon and both timestamps are present. The other fields may be
        // null.
        return name != null && lat != null && lon != null && registerTime != null && updateTime != null
    }

    /**
     * Both ids must be non-null and must not be the text "null". For example, provId "12" and
     * spotId "34" give "12-34", while spotId "null" gives null.
     */
    fun spotCode(): String? = if (provId != null && spotId != null && provId != "null" && spotId != "null") {
        "$provId-$spotId"
    } else {
        null
    }

    fun toSpot(): Spot {
        return Spot(
            name = name,
            coord = Coord(
                lat = lat ?: Integer.MAX_VALUE,
                lon = lon ?: Integer.MAX_VALUE
            ),
            code = spotCode()
        )
    }
}
