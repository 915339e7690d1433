/*
 * Mileage record: an optional day_id, an applied flag defaulting to false and an optional rule
 * list, mapped by Moshi and Parcelable.
 */
package com.sysazo.local.bike.data.mileage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class Mileage(
    @Json(name = "day_id") val dayId: String? = null,
    val applied: Boolean = false,
    val rules: List<MileageRules>? = null
) : Parcelable
