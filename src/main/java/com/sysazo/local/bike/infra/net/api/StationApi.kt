/*
 * One Retrofit GET searches transport nodes by word with offset and limit paging; the node types
 * are fixed in the path, so callers cannot narrow them.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.peltaria.StationResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface StationApi {

    @GET(value = "mocha/transport/node/list?type=station.airport.port")
    fun searchStation(
        @Query("word") word: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<StationResponse>

}
