/*
 * Wraps a single nullable Result, defaulting to null, for Moshi-generated parsing.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryPostResult(
    val result: Result? = null,
)
