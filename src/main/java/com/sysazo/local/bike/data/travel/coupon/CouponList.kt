/*
 * Coupon entry for one spot, decoded by CouponListJsonAdapter; the three ids and position are
 * required, and the other fields default to null.
 */
package com.sysazo.local.bike.data.travel.coupon

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponList(
    val travelMasterId: String,
    val spotId: String,
    val couponId: String,
    val spotName: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val address: String? = null,
    val position: Position,
    val genre: String? = null
) {
    /**
     * Only address, position and spotName carry into the Spot; the ids, title, image and genre are
     * dropped.
     */
    fun convertToSpot() = Spot(
        addressName = address,
        coord = Coord(position.lat, position.lon),
        name = spotName
    )
}
