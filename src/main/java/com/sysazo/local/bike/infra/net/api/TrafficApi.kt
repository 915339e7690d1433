/*
 * Declares RxJava Single calls for text traffic lookups: road counts, a paged info list for one
 * road name, and an area tree by level, each wrapped in ContentsResponse.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import com.sysazo.local.bike.data.traffictext.TrafficTextRoad
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface TrafficApi {
    /**
     * The fixed sort=road_name stays in the path, and Retrofit appends the three query parameters
     * after it.
     */
    @GET("mocha/traffic/count/road?sort=road_name")
    fun searchTrafficTextRoad(
        @Query("road-type") roadType: String,
        @Query("min-jam") minJam: Int,
        @Query("area") area: String,
    ): Single<ContentsResponse<TrafficTextRoad>>

    @GET("mocha/traffic/list")
    fun searchTrafficTextRoadInfo(
        @Query("offset") offset: Int,
        @Query("road-type") roadType: String,
        @Query("min-jam") minJam: Int,
        @Query("area") area: String,
        @Query("sort") sort: String,
        @Query("info-type") infoType: String?,
        @Query("road-name") roadName: String,
    ): Single<ContentsResponse<TrafficTextRoadInfo>>

    @GET("mocha/traffic/area/tree")
    fun searchTrafficTextTree(
        @Query("road-type") roadType: String,
        @Query("level") level: String,
    ): Single<ContentsResponse<TrafficTextArea>>
}

private const val TRAFFIC_PATH = "mocha/traffic"
private const val PATROL = "patrol"
