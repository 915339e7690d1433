/*
 * Pairs an optional bike id with an optional garage id.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageModifyResultItem(
    val bikeId: Int? = null,
    val garageId: Int? = null,
)
