package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.history.ExMyData
import retrofit2.Response
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * 運転履歴展開データS3のAPI.
 */
interface ExLanraZoS3Api {

    /**
     * 運転履歴_展開スポットのGETS3.
     */
    @GET
    suspend fun getExLanraZo(
        @Url getUrl: String
    ): Response<ExMyData>

    /**
     * 運転履歴_展開スポットのPUTS3.
     */
    @PUT
    suspend fun putExLanraZo(
        @Url postUrl: String,
        @Body body: RequestBody
    )
}
