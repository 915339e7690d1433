package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.peltaria.IntersectionResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

/**
 * 交差点取得用API.
 */
interface IntersectionApi {

    /**
     * 交差点検索.
     *
     * @param word 検索キーワード
     * @param offset 取得開始インデックス
     * @param limit 最大取得件数
     *
     * @return IntersectionResponse
     */
    @GET("mocha/drive/intersection/list")
    fun searchIntersection(
        @Query("word") word: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<IntersectionResponse>
}
