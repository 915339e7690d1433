package com.sysazo.local.bike.infra.net.response

import com.squareup.moshi.JsonClass

/**
 * [Result] は、`{"result": { ... }}` 形式のレスポンスデータの解析に使用する。
 */
@JsonClass(generateAdapter = true)
data class Result<T>(val result: T)
