/*
 * Holds the header of one recorded log as read from JSON; @Json maps each property to its JSON
 * key, and every property has a default, so missing keys still build an instance.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiographyDorveRenHeader(
    // 記録開始日時
    @Json(name = "logStartTime") val startTimeStamp: String? = null,
    // 記録終了日時
    @Json(name = "logEndTime") val endTimeStamp: String? = null,
    // 時間
    @Json(name = "totalTime") val totalTime: Int = 0,
    // 測地系
    @Json(name = "datum") val datum: Int = 0,
    // 距離
    @Json(name = "distance") val distance: Int = 0,
    // 名称
    @Json(name = "name") val name: String? = null,
    // アプリID
    @Json(name = "appliId") val appliId: String? = null
)
