/*
 * Describes a request spot by name, latitude and longitude, plus an optional spot and road type.
 * toJson writes roadType under the key road-type and builds a new Moshi instance each call.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@JsonClass(generateAdapter = true)
data class RequestSpot(
    val name: String,
    val lat: Double,
    val lon: Double,
    val spot: String? = null,
    @Json(name = "road-type") val roadType: String? = null
) : Serializable {

    fun toJson(): String {
        return Moshi.Builder().build().adapter<RequestSpot>(RequestSpot::class.java, Util.NO_ANNOTATIONS, null).toJson(this)
    }
}
