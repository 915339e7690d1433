package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.garage.GarageInsertResponse
import com.sysazo.local.bike.data.garage.GarageListUpdateRequest
import com.sysazo.local.bike.data.garage.GarageListUpdateResponse
import com.sysazo.local.bike.data.garage.GarageResponse
import com.sysazo.local.bike.data.garage.GarageResultResponse
import com.sysazo.local.bike.data.garage.GarageUpdateResponse
import retrofit2.Response
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * マイガレージ関連API.
 */
interface GarageApi {
    /**
     * マイガレージ一覧取得.
     *
     * @property timeline 現在時刻を示すタイムスタンプ(yyyyMMddHHmmss形式)。未指定時は空文字
     */
    @GET("my-garage/get")
    suspend fun getGarageList(
        @Query("timeline") timeline: String = ""
    ): Response<GarageResponse>

    /**
     * マイガレージ登録.
     *
     * @property modelId メーカー、モデルID
     * @property modelName メーカー、モデル名
     * @property engineSize 排気量(cc)
     * @property nickname ニックネーム
     * @property purchaseDate 購入日(yyyyMMdd形式)
     * @property etcStatus ETCの設定状態(2:設定中)
     * @property fuelEfficiency 燃費（km/l）
     * @property fuelCapacity 燃料容量（l）
     * @property imageBody オートバイの画像(byte)
     */
    @POST("my-garage/insert")
    @Headers("Content-Type:application/octet-stream")
    suspend fun insertGarage(
        @Query("modelName") modelName: String,
        @Query("modelId") modelId: String,
        @Query("engineSize") engineSize: String?,
        @Query("nickname") nickname: String,
        @Query("purchaseDate") purchaseDate: String,
        @Query("etcStatus") etcStatus: Int,
        @Query("fuelEfficiency") fuelEfficiency: String?,
        @Query("fuelCapacity") fuelCapacity: String?,
        @Body imageBody: RequestBody?
    ): Response<GarageInsertResponse>

    /**
     * マイガレージ編集.
     *
     * @property modelId メーカー、モデルID
     * @property modelName メーカー、モデル名
     * @property engineSize 排気量(cc)
     * @property nickname ニックネーム
     * @property purchaseDate 購入日(yyyyMMdd形式)
     * @property etcStatus ETCの設定状態(2:設定中)
     * @property fuelEfficiency 燃費（km/l）
     * @property fuelCapacity 燃料容量（l）
     * @property imageBody オートバイの画像(byte)
     */
    @POST("my-garage/update")
    suspend fun updateGarage(
        @Query("bikeId") bikeId: String,
        @Query("garageId") garageId: String,
        @Query("imageId") imageId: String?,
        @Query("imageName") imageName: String?,
        @Query("modelName") modelName: String,
        @Query("engineSize") engineSize: String?,
        @Query("modelId") modelId: String,
        @Query("nickname") nickname: String,
        @Query("purchaseDate") purchaseDate: String,
        @Query("etcStatus") etcStatus: Int,
        @Query("fuelEfficiency") fuelEfficiency: String?,
        @Query("fuelCapacity") fuelCapacity: String?,
        @Body imageBody: RequestBody?
    ): Response<GarageUpdateResponse>

    /**
     * バイクの売却・削除処理.
     *
     * @property bikeId バイクID
     * @property isScrapped 廃車扱いにするかどうか
     */
    @GET("bike/status/update")
    suspend fun bikeStatusUpdate(
        @Query("bikeId") bikeId: Int,
        @Query("isScrapped") isScrapped: Boolean
    ): Response<GarageResultResponse>

    /**
     * マイガレージリスト更新（並び順・メイン選択）.
     *
     * @property requestBody リクエスト
     */
    @POST("my-garage/list-update")
    suspend fun updateGarageList(
        @Body requestBody: GarageListUpdateRequest
    ): Response<GarageListUpdateResponse>
}
