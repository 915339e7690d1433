/*
 * Response model holding one optional url, null when JSON omits it.
 */
package com.sysazo.local.bike.data.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportUrlsResponse(
    val url: String? = null
)
