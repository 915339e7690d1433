/*
 * Holds one required url string, written to and from JSON by a generated Moshi adapter.
 */
package com.sysazo.local.bike.data.billing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestoreItemCheck(
    val url: String,
)
