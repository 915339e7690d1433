/*
 * Carries a URL and three file names from an update data version response; any of them may be
 * absent or null.
 */
package com.sysazo.local.bike.infra.net.response.shoei

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoeiUpdateDataVersionResponse(
    @Json(name = "url") val url: String?,
    @Json(name = "miconAFileName") val miconAFileName: String?,
    @Json(name = "miconBFileName") val miconBFileName: String?,
    @Json(name = "fRomFileName") val fRomFileName: String?
)
