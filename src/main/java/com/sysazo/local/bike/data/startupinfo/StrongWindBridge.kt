/*
 * Holds a single required label, read from and written to the JSON key "label", and is parcelable.
 */
package com.sysazo.local.bike.data.startupinfo

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StrongWindBridge(
    @Json(name = "label")
    val label: String
): Parcelable
