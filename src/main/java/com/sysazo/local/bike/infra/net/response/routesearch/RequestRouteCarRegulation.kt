/*
 * Wraps an optional regulation type for a request body. toJson gives null when the type is unset,
 * otherwise an object with the key regulation-type.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@JsonClass(generateAdapter = true)
data class RequestRouteCarRegulation(
    @field:Json(name = "regulation-type") val regulationType: Int? = null
) {
    fun toJson(): String? {
        // 規制種別が未設定なら JSON を作らない
        return if (regulationType == null) {
            null
        } else {
            // Builds a new Moshi instance on every call, which resolves
            // RequestRouteCarRegulationJsonAdapter for this class.
            Moshi.Builder().build().adapter<RequestRouteCarRegulation>(RequestRouteCarRegulation::class.java, Util.NO_ANNOTATIONS, null)
                .toJson(this)
        }
    }
}
