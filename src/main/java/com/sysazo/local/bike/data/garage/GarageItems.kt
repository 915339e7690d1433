/*
 * Holds an optional GarageCount and an optional list of BikeInfo, both defaulting to null.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageItems(val count: GarageCount? = null, val garage: List<BikeInfo>? = null)
