/*
 * Route detail model whose properties are all optional and default to null, so any subset of keys
 * deserializes.
 */
package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.json.RawJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RidersRouteDetail(
    val unit: String? = null,
    val datum: String? = null,
    val points: List<RidersRouteDetailPoint>? = null,
    val parameters: RidersRouteDetailParameters? = null,
    val guide: RawJson? = null,
    val geojson: RawJson? = null
)
