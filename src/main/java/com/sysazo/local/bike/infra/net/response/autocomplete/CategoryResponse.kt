/*
 * Holds the optional list of CategoryItems groups from a category response, null when absent.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import com.squareup.moshi.JsonClass

@Deprecated(message = "コンテンツレスポンスパーサ専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class CategoryResponse(
    val items: List<CategoryItems>? = null
)
