/*
 * Parcelable model for an optional list of StrongWindBridge entries, read from a JSON "items" key.
 */
package com.sysazo.local.bike.data.startupinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class StrongWindBridgeList(
    @Json(name = "items")
    val items: List<StrongWindBridge>? = null
) : Parcelable
