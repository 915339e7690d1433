package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.gasprice.GasPriceItem
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * ガソリン価格API.
 */
interface GasPriceApi {

    /**
     * 平均ガソリン価格を取得.
     */
    @GET("mocha/drive/gasprice")
    suspend fun getAverageGasPrice(
        @Query("address") address: String,
        @Query("date-from") dateFrom: String,
        @Query("date-to") dateTo: String?
    ): GasPriceItem

    /**
     * ガソリン価格地域データの取得.
     */
    @Headers("Accept: application/zip")
    @GET("gasprice/mapdata/get")
    @Deprecated("コンポーネント対応までの仮の処理")
    suspend fun getGasPriceMapData(): ResponseBody
}
