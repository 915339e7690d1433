/*
 * Holds an optional GarageResult and an optional list of GarageModifyResultItem, both defaulting
 * to null.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarageInsertResponse(val result: GarageResult? = null, val resultBean: List<GarageModifyResultItem>? = null)
