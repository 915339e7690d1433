package com.sysazo.local.bike.infra.net.response.routesearch

import lv.j_2
import lv.l_2
import lv.z_2
import mv.c_2

/**
 * The adapter reads and writes this property under "regulation-type", not under its Kotlin name.
 */
@l_2(generateAdapter = true)
data class RequestRouteCarRegulation(
    @field:j_2(name = "regulation-type") val regulationType: Int? = null
) {
    fun toJson(): String? {
        // 規制種別が未設定なら JSON を作らない
        return if (regulationType == null) {
            null
        } else {
            z_2(z_2.a_2()).a<RequestRouteCarRegulation>(RequestRouteCarRegulation::class.java, c_2.a, null)
                .toJson(this)
        }
    }
}
