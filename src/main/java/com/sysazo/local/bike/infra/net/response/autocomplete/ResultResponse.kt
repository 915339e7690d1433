/*
 * Wraps the nullable list of SpotCandidate entries from a result response; items has no default
 * value.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import com.squareup.moshi.JsonClass

@Deprecated(message = "コンテンツレスポンスパーサ専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class ResultResponse(
    val items: List<SpotCandidate>?
)
