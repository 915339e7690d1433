/*
 * Immutable Gson model holding a period's start and end times as nullable strings.
 */
package com.sysazo.value.traffic

import com.google.gson.annotations.SerializedName

data class TrafficTextPeriod(
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
)
