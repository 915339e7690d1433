package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.roadtype.RoadTypeResponse
import pz.f_2
import pz.t_2

interface RoadTypeApi {

    /**
     * toll-type=all is fixed in the path, and the result may be null.
     */
    @f_2(value = "mocha/road/type?toll-type=all")
    suspend fun getRoadType(@t_2("coord") coord: String,
                            @t_2("method") method: String): RoadTypeResponse?
}
