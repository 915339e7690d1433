/*
 * Holds the parsed body of a post response: an optional result object carrying a code and a
 * message, each nullable and defaulting to null.
 */
package com.sysazo.local.bike.infra.net.response.dorveren

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorveRenPostResponse(
    @Json(name = "result") val result: ResultData? = null,
) {
    @JsonClass(generateAdapter = true)
    data class ResultData(
        @Json(name = "code") val code: String? = null,
        @Json(name = "message") val message: String? = null,
    )
}
