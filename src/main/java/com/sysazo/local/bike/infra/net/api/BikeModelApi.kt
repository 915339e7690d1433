/*
 * Declares bike-model list and common-data queries as suspend calls returning Retrofit Response
 * wrappers, so non-2xx statuses reach the caller instead of throwing.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.bikemodel.BikeModelCommonDataResponse
import com.sysazo.local.bike.data.bikemodel.BikeModelListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BikeModelApi {
    /**
     * limit and offset page through the model list.
     */
    @GET("noauth/bike-model/list/get")
    suspend fun getBikeModelList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BikeModelListResponse>

    @GET("noauth/bike-model/common-data/get")
    suspend fun getBikeModelCommonData(): Response<BikeModelCommonDataResponse>
}
