package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.peltaria.StationResponse
import pz.f_2
import pz.t_2
import yw.u_2

interface StationApi {

    /**
     * Node types are fixed in the path, and offset and limit page through the matches.
     */
    @f_2(value = "mocha/transport/node/list?type=station.airport.port")
    fun searchStation(
        @t_2("word") word: String,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): u_2<StationResponse>

}
