/*
 * Describes one day's opening hours: a day identifier, closed and applied flags, and time periods,
 * all optional and parcelable.
 */
package com.sysazo.local.bike.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SpotOpeningHoursSchedule(
    @Json(name = "day_id") val dayId: String? = null,
    val close: Boolean? = null,
    val applied: Boolean? = null,
    val periods: List<SpotOpeningHoursPeriod>? = null
) : Parcelable
