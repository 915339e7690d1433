package com.sysazo.local.bike.infra.net.response.routesearch

import java.io.Serializable
import lv.j_2
import lv.l_2
import lv.z_2
import mv.c_2

/**
 * name, lat and lon have no defaults and must always be given; spot and roadType may stay null.
 */
@l_2(generateAdapter = true)
data class RequestSpot(
    val name: String,
    val lat: Double,
    val lon: Double,
    val spot: String? = null,
    @j_2(name = "road-type") val roadType: String? = null
) : Serializable {

    fun toJson(): String {
        return z_2(z_2.a_2()).a<RequestSpot>(RequestSpot::class.java, c_2.a, null).toJson(this)
    }
}
