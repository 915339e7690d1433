/*
 * Wraps a required, non-null list of GarageOrder entries; it has no default.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageListUpdateRequest(val garages: List<GarageOrder>)
