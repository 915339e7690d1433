/*
 * Holds two optional counts, garage and scrapped, each defaulting to null.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageCount(val garageCount: Int? = null, val scrappedCount: Int? = null)
