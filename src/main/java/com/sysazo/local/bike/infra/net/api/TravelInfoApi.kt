/*
 * Declares one RxJava GET call that sends check-in rally spot data as a single data query string.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.travel.rally.CheckInListSavedResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface TravelInfoApi {
    @GET("travel/rally/checkIn/list")
    fun saveCheckInRallySpotList(@Query("data") data: String): Single<CheckInListSavedResponse>
}
