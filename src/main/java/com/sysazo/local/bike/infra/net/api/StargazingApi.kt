/*
 * A single Retrofit GET under a private base path requests sun times for coordinates, a start time
 * and a term, delivered once through an RxJava Single.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.StargazingResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

private const val PATH = "mocha/stargazing"

interface StargazingApi {
    @GET("$PATH/sun")
    fun getSunTime(
        @Query("coords") coords: String,
        @Query("start-time") startTime: String,
        @Query("term") term: String,
    ): Single<StargazingResponse>
}
