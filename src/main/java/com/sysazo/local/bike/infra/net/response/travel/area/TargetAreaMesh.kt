package com.sysazo.local.bike.infra.net.response.travel.area

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 対象エリアのメッシュ情報ひとつ
 *
 * @param masterId 旅行マスターID
 * @param mesh メッシュ一覧
 */
@JsonClass(generateAdapter = true)
internal data class TargetAreaMesh(
    @Json(name = "travel_master_Id") val masterId: String? = null,
    val mesh: List<Int>? = null
)
