/*
 * JSON-mapped road group holding a single, non-nullable name.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoadGroup(
    val name: String
)
