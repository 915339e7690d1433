package com.sysazo.local.bike.data.traffic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 期間
 *
 * @property startTime 開始時刻
 * @property endTime 終了時刻
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TrafficPeriod(
    @Json(name = "start_time") val startTime: String? = null,
    @Json(name = "end_time") val endTime: String? = null
) : Parcelable
