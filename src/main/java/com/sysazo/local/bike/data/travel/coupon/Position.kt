package com.sysazo.local.bike.data.travel.coupon

import lv.l_2

/**
 * Coordinates are held as Int, and both are required.
 */
@l_2(generateAdapter = true)
data class Position(
    val lat: Int,
    val lon: Int
)
