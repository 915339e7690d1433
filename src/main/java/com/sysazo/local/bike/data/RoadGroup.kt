package com.sysazo.local.bike.data

import lv.JsonClass

/**
 * name is required and non-null, since it has no default value.
 */
@JsonClass(generateAdapter = true)
data class RoadGroup(
    val name: String
)
