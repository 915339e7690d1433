/*
 * A suspending Retrofit GET asks for the road type at a coordinate; the toll-type value is fixed
 * in the path, not set by callers.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.roadtype.RoadTypeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RoadTypeApi {

    @GET(value = "mocha/road/type?toll-type=all")
    suspend fun getRoadType(@Query("coord") coord: String,
                            @Query("method") method: String): RoadTypeResponse?
}
