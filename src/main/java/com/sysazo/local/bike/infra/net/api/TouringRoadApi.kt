/*
 * Suspending Retrofit calls for scenic drive data: detail by id, lists by prefecture code or by
 * latitude and longitude, and a course shape; all return Response so callers check the status
 * code.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.touringroad.TouringRoadSearchResponse
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface TouringRoadApi {

    @GET(value = "mocha/drive/scenic")
    suspend fun getDetail(@Query("id") id: String): Response<TouringRoadSearchResponse>

    /**
     * Both list searches share one path and return the first 100 entries from offset 0 unless the
     * caller passes other paging values.
     */
    @GET(value = "mocha/drive/scenic/list")
    suspend fun searchByPrefecture(
        @Query("prefectureCodes") prefectureCode: String,
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
    ): Response<TouringRoadSearchResponse>

    @GET(value = "mocha/drive/scenic/list")
    suspend fun searchNearby(
        @Query("lat") lat: Int,
        @Query("lon") lon: Int,
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
    ): Response<TouringRoadSearchResponse>

    /**
     * Returns the raw, unparsed body for the caller to read; datum and coordinate unit default to
     * fixed values.
     */
    @GET(value = "mocha/touring/course/shape")
    suspend fun getShape(
        @Query("id") id: String,
        @Query("datum") datum: String = "tokyo",
        @Query("coord-unit") coordUnit: String = "millisec",
    ): Response<ResponseBody>

}
