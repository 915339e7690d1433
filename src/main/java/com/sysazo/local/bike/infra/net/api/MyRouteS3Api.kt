package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.my.RidersRouteDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * ライダーズルートS3からデータ取得のためのAPI.
 */
interface MyRouteS3Api {

    /** ライダーズルートのS3からデータ取得する GET. */
    @GET
    suspend fun fetchRouteDetail(@Url url: String): Response<RidersRouteDetail>
}
