package com.sysazo.local.bike.infra.net.response

import com.squareup.moshi.JsonClass

/**
 * [Items] は、リスト項目付きのレスポンスデータの解析に使用する。
 * [Items] に定義した項目のみ解析対象となるので、
 * レスポンスデータのすべての情報が格納されるわけでは無い。
 */
@JsonClass(generateAdapter = true)
data class Items<T>(val items: List<T>)
