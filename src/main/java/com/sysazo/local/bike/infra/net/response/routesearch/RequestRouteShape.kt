/*
 * Holds a required enabled flag and an add list of strings for route shape. toJson builds a new
 * Moshi instance each time.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import java.io.Serializable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@JsonClass(generateAdapter = true)
data class RequestRouteShape(
    val enabled: Boolean,
    val add: List<String>
) : Serializable {

    fun toJson(): String {
        return Moshi.Builder().build().adapter<RequestRouteShape>(RequestRouteShape::class.java, Util.NO_ANNOTATIONS, null).toJson(this)
    }
}
