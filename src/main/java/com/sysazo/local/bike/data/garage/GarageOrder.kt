/*
 * Pairs a required garage id with a required main flag.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageOrder(
    val garageId: Int,
    val isMain: Boolean,
)
