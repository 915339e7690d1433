package com.sysazo.local.bike.data

import com.squareup.moshi.JsonClass

/** エラー時のDTO */
@JsonClass(generateAdapter = true)
data class ContentsError(
    val title: String,
    val message: String,
)
