package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.touringroad.TouringRoadSearchResponse
import mz.z_2
import okhttp3.ResponseBody
import pz.f_2
import pz.t_2

interface TouringRoadApi {

    @f_2(value = "mocha/drive/scenic")
    suspend fun getDetail(@t_2("id") id: String): z_2<TouringRoadSearchResponse>

    /**
     * Shares its path with searchNearby, and the query parameters alone tell the two searches
     * apart. The defaults ask for the first 100 results.
     */
    @f_2(value = "mocha/drive/scenic/list")
    suspend fun searchByPrefecture(
        @t_2("prefectureCodes") prefectureCode: String,
        @t_2("limit") limit: Int = 100,
        @t_2("offset") offset: Int = 0,
    ): z_2<TouringRoadSearchResponse>

    @f_2(value = "mocha/drive/scenic/list")
    suspend fun searchNearby(
        @t_2("lat") lat: Int,
        @t_2("lon") lon: Int,
        @t_2("limit") limit: Int = 100,
        @t_2("offset") offset: Int = 0,
    ): z_2<TouringRoadSearchResponse>

    /**
     * datum and coord-unit default to "tokyo" and "millisec". The shape comes back as a raw body
     * for the caller to parse.
     */
    @f_2(value = "mocha/touring/course/shape")
    suspend fun getShape(
        @t_2("id") id: String,
        @t_2("datum") datum: String = "tokyo",
        @t_2("coord-unit") coordUnit: String = "millisec",
    ): z_2<ResponseBody>

}
