/*
 * Wraps one optional detail record under the "items" key, which is null when absent.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiographyDorveRenDetailResponse(
    @Json(name = "items") val items : BiographyDorveRenDetail? = null,
)
