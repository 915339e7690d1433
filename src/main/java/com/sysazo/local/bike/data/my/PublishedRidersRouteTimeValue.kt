/*
 * Pairs an optional display text with an optional integer value.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishedRidersRouteTimeValue(
    val text: String? = null,
    val value: Int? = null
)
