package com.sysazo.local.bike.data.traffictext

import com.squareup.moshi.JsonClass

/**
 * An area of the traffic text tree (prefectures, city highways, the nationwide area): its code,
 * its level ("prefectural", ...), its name (and reading) and the areas under it. Header rows of
 * the area list carry only a name.
 */
@JsonClass(generateAdapter = true)
data class TrafficTextArea(
    val code: String,
    val level: String,
    val name: String,
    val ruby: String? = null,
    val children: List<TrafficTextArea> = emptyList(),
)
