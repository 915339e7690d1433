package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.my.FavoriteRouteGetResponse
import com.sysazo.local.bike.data.my.MyRouteGetResponse
import com.sysazo.local.bike.data.my.PublishedRidersRouteShareResponse
import com.sysazo.local.bike.data.my.PublishedRidersRoutesQueryResponse
import com.sysazo.local.bike.data.my.RidersResultResponse
import com.sysazo.local.bike.data.my.RidersRouteRegisterBody
import com.sysazo.local.bike.data.my.RidersRouteRegisterResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * ライダーズルート関連のAPI.
 */
interface MyRouteApi {

    /** ライダーズマイルートの登録. */
    @POST("riders/myroutes/register")
    suspend fun registerRidersMyRoute(
        @Body body: RidersRouteRegisterBody
    ): Response<RidersRouteRegisterResponse>

    /** ライダーズマイルートの編集. */
    @POST("riders/myroutes/update")
    suspend fun updateRidersMyRoute(
        @Body body: RidersRouteRegisterBody
    ): Response<RidersResultResponse>

    /** ライダーズマイルートの取得. */
    @GET("riders/myroutes/get")
    suspend fun fetchRidersMyRoutes(
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
        @Query("datum") datum: String = "tokyo",
        @Query("unit") unit: String = "degree"
    ): Response<MyRouteGetResponse>

    /** ライダーズマイルートの削除. */
    @GET("riders/myroutes/delete")
    suspend fun deleteRidersMyRoute(
        @Query("id") id: String
    ): Response<RidersResultResponse>

    /**
     * 配信ライダーズルートの検索.
     */
    @GET("riders/routes/query")
    suspend fun queryPublishedRoutes(
        @Query("word") keyword: String? = null,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("displacement") displacementCcMax: Int? = null,
        @Query("min-distance") distanceMinKm: Int? = null,
        @Query("max-distance") distanceMaxKm: Int? = null,
        @Query("min-time") timeMinHour: Int? = null,
        @Query("max-time") timeMaxHour: Int? = null
    ): Response<PublishedRidersRoutesQueryResponse>

    /** 配信ライダーズルートのURL設定および情報の取得. */
    @GET("riders/myroutes/share/get")
    suspend fun fetchPublicRidersRoute(
        @Query("id") publicRouteId: String,
        @Query("datum") datum: String = "tokyo",
        @Query("unit") unit: String = "degree"
    ): Response<PublishedRidersRouteShareResponse>

    /** お気に入りルートの取得. */
    @GET("riders/favoriteroutes/get")
    suspend fun fetchFavoriteRoutes(
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
        @Query("datum") datum: String = "tokyo",
        @Query("unit") unit: String = "degree"
    ): Response<FavoriteRouteGetResponse>
}
