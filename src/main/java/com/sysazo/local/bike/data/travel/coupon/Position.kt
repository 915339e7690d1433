/*
 * Integer latitude and longitude of a coupon spot; both are required in JSON.
 */
package com.sysazo.local.bike.data.travel.coupon

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Position(
    val lat: Int,
    val lon: Int
)
