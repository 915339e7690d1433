package com.sysazo.net.response.trafficmap.area

import com.squareup.moshi.JsonClass
import Pf.a_2
import androidx.annotation.Keep
import com.sysazo.data.trafficmap.area.TrafficMapAreaInfo

/**
 * レスポンスデータ、エリア情報
 */
@JsonClass(generateAdapter = true)
@a_2
@Keep
data class TrafficMapAreaInfoResult(val result: TrafficMapAreaInfo?)
