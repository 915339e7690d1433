/*
 * Sends media logs by GET; the returned Completable issues the request only when subscribed.
 */
package com.sysazo.local.bike.infra.net.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable

/**
 * メディアのログ送信用API.
 */
interface MediaApi {

    /**
     * timeStamp becomes a path segment, unlike log and searchid.
     */
    @GET("touchstorage/cntlog/{timestamp}")
    fun sendLog(
        @Path("timestamp") timeStamp: String,
        @Query("ctl") log: String,
        @Query("searchid") searchid: String
    ): Completable
}
