/*
 * Opening-hours record parsed from JSON by the generated adapter and made Parcelable; missing
 * fields fall back to the defaults below.
 */
package com.sysazo.local.bike.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SpotOpeningHours(
    val open: Boolean? = null,
    val status: String? = null,
    val open24h: Boolean = false,
    val schedule: List<SpotOpeningHoursSchedule>? = null,
) : Parcelable
