/*
 * Wraps a JSON page: a count, a list of items of type T, and an optional nested response of the
 * same type.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonClass

@Deprecated(message = "コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class ContentsResponse<T>(
    val count: Count = Count(total = 0),
    val items: List<T> = listOf(),
    val result: ContentsResponse<T>? = null
)
