package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonClass

/**
 * マイホーム編集の応答.
 */
@JsonClass(generateAdapter = true)
data class EditMyHomeResult(
    val areaCode: String? = null,
    val areaLat: String? = null,
    val areaName: String? = null,
    val registerTime: String? = null,
    val className: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null,
    val areaLon: String? = null
)
