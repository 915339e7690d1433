package com.sysazo.local.bike.data.traffic

import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * 地点情報(from/to)
 *
 * @property coord 地点座標
 * @property name 地点名
 * @property suffix 地点名の接尾辞
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TrafficPoint(
    val coord: Coord? = null,
    val name: String? = null,
    val suffix: String? = null
) : Parcelable
