/*
 * Declares one coroutine Retrofit call that POSTs survey metadata as query parameters and the
 * payload as a raw body, returning DorveRenPostResponse.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.dorveren.DorveRenPostResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface DorveRenPostApi {
    @POST("jaltator/post")
    suspend fun postDorveRen(
        @Query("title") title: String,
        @Query("logDate") logDate: String,
        @Query("positioningStart") positioningStart: String,
        @Query("positioningEnd") positioningEnd: String,
        @Query("datum") datum: String,
        @Query("surveyType") surveyType: String,
        @Query("bikeId") bikeId: String?,
        @Body body: RequestBody,
    ): DorveRenPostResponse
}
