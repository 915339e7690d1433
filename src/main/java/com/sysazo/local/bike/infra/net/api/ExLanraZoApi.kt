package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.history.ExMyDataS3
import retrofit2.Response
import retrofit2.http.GET

/**
 * 運転履歴展開スポット（展開たまり）同期API.
 */
interface ExLanraZoApi {
    /**
     * 運転履歴展開スポット同期用GETプリサインドURL取得.
     *
     * @return プリサインドGETUrl
     */
    @GET("my/drive/mydatasearch")
    suspend fun getExLanraZoGetUrl(): Response<ExMyDataS3>

    /**
     * 運転履歴展開スポット同期用PUTプリサインドURL取得.
     *
     * @return プリサインドPUTUrl
     */
    @GET("my/drive/mydataedit")
    suspend fun getExLanraZoPutUrl(): Response<ExMyDataS3>
}
