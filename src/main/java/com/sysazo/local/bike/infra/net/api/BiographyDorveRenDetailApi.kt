/*
 * Declares one suspend GET that fetches detail data by appliId, returning the Retrofit Response so
 * the caller checks the status.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.biography.BiographyDorveRenDetailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BiographyDorveRenDetailApi {
    @GET("jaltator/detail")
    suspend fun getDorveRenDetail(
        @Query("appliId") appliId: String
    ): Response<BiographyDorveRenDetailResponse>
}
