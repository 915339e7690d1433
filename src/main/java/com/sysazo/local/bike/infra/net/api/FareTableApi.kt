package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.FareTable.FareTableResponse
import retrofit2.http.GET

/**
 * 料金テーブル取得用API.
 */
interface FareTableApi {
    /** 料金テーブル取得. */
    @GET("mocha/route/fare-table")
    suspend fun getFareTable(): FareTableResponse
}
