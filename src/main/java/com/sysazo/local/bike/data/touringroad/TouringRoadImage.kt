/*
 * Holds one touring-road image entry whose coordinate, file name and URL may each be absent, so it
 * can be passed in a Parcel and mapped from JSON.
 */
package com.sysazo.local.bike.data.touringroad

import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TouringRoadImage(
    val coord: Coord? = null,
    val file: String? = null,
    val url: String? = null,
) : Parcelable
