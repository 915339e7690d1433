/*
 * Holds the r, opacity and stroke strings that are applied to circle shapes, and all three are
 * required when parsed.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CircleAttr(
    val r: String,
    val opacity: String,
    val stroke: String,   // 枠線のカラーコード
)
