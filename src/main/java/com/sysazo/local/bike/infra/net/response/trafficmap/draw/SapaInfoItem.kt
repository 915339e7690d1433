package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 交通マップ　描画・SAPA情報
 *
 * @param sapaId SAPAのID
 * @param direction SAPAの方向
 */
@JsonClass(generateAdapter = true)
data class SapaInfoItem(
    @Json(name = "sapa_id") val sapaId: String,
    val direction: String
)
