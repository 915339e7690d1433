package com.sysazo.local.bike.infra.net.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Completable

/**
 * トラッキング（ログ記録）を行うためのAPI.
 */
interface LogApi {

    /**
     * グループドライブの案内回数カウント用のトラッキングを送る.
     */
    @POST("groupdrive/guidance/count")
    fun postTracking(
        @Query("isMember") isMember: String
    ): Completable

    /**
     * empty/log にログを送信する.
     */
    @GET("empty/log")
    fun sendEmptyLog(
            @QueryMap queryMap: Map<String, String?>
    ): Completable

    /**
     * empty/log にログを送信する.
     */
    @GET("empty/log")
    suspend fun sendEmptyLogCoroutine(@QueryMap queryMap: Map<String, String?>)
}
