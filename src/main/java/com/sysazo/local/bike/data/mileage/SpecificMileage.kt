/*
 * Pairs an optional specific_day string with an optional list of MileageRules, both defaulting to
 * null, Moshi-mapped and Parcelable.
 */
package com.sysazo.local.bike.data.mileage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class SpecificMileage(
    @Json(name = "specific_day") val specificDay: String? = null,
    val rules: List<MileageRules>? = null
) : Parcelable
