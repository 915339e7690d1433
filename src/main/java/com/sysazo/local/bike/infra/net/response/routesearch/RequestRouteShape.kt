package com.sysazo.local.bike.infra.net.response.routesearch

import java.io.Serializable
import lv.l_2
import lv.z_2
import mv.c_2

/**
 * Neither property has a default, so the JSON must hold both "enabled" and "add".
 */
@l_2(generateAdapter = true)
data class RequestRouteShape(
    val enabled: Boolean,
    val add: List<String>
) : Serializable {

    fun toJson(): String {
        return z_2(z_2.a_2()).a<RequestRouteShape>(RequestRouteShape::class.java, c_2.a, null).toJson(this)
    }
}
