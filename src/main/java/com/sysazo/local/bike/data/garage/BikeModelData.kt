/*
 * Declares a JSON-mapped model record whose only field, engineSize, defaults to null when absent.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BikeModelData(
    /**
     * engineSize 文字列。
     * EngineDisplacement.fromEngineSize で区分値を取得できる。
     */
    @Json(name = "engineSize") val engineSize: String? = null,
)
