/*
 * Forwards coordinate and method strings to RoadTypeApi and returns its nullable RoadTypeResponse
 * unchanged.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.roadtype.RoadTypeResponse
import com.sysazo.local.bike.infra.net.api.RoadTypeApi

class RoadTypeRepository(private val api: RoadTypeApi) {
    suspend fun getRoadType(coord: String, method: String): RoadTypeResponse? =
        api.getRoadType(coord, method)
}
