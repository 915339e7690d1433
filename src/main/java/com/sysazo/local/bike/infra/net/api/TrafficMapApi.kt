/*
 * Declares the map-screen endpoints: nearby interchange, SAPA and road text lookups, traffic state
 * snapshots, area and position lookup, state image download and accident regulations. Suspend
 * calls return a Retrofit Response, so HTTP error codes reach the caller as values it must check
 * rather than as exceptions, while the Single calls emit an error for them. Coordinates travel as
 * Int lat and lon values, and positions as mesh and link numbers.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.sapa.SapaInfo
import com.sysazo.local.bike.data.traffic.TrafficInfo
import com.sysazo.local.bike.data.trafficmap.accident.TrafficMapRegulationInfo
import com.sysazo.local.bike.data.trafficmap.area.TrafficMapAreaInfo
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapNearIc
import com.sysazo.local.bike.infra.net.response.Items
import com.sysazo.local.bike.infra.net.response.Result
import com.sysazo.local.bike.infra.net.response.trafficmap.current.TrafficMapCurrentResult
import com.sysazo.local.bike.infra.net.response.trafficmap.state.TrafficMapStateResponse
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import io.reactivex.Single

interface TrafficMapApi {
    @GET("map/myposition/nearic")
    suspend fun fetchNearIc(
        @Query("lat") lat: Int,
        @Query("lon") lon: Int,
    ): Response<Items<TrafficMapNearIc>>

    @GET("mocha/drive/sapa")
    suspend fun fetchSapaInfo(
        @Query("id") id: String,
        @Query("add") add: String?,
    ): Response<Items<SapaInfo>>

    @GET("mocha/traffic/list?coord-unit=millisec")
    suspend fun fetchTrafficTextInfoList(
        @Query("path-code") pathCode: String,
    ): Response<Items<TrafficInfo>>

    /**
     * Each time-range list is fixed in the path: getRealTimeVicsStates asks only for 0, and
     * getStates sends a list starting at 0 together with a base-time.
     */
    @GET("mocha/traffic/deformation/states?time-range=-60.-45.-30.-15.0.60.120.180.240.300.360.420.480.540.600.660.720")
    fun getRealTimeStates(@Query("area") area: String): Single<TrafficMapStateResponse>

    @GET("mocha/traffic/deformation/states?time-range=0")
    fun getRealTimeVicsStates(@Query("area") area: String): Single<TrafficMapStateResponse>

    @GET("mocha/traffic/deformation/states?time-range=0.60.120.180.240.300.360.420.480.540.600.660.720")
    fun getStates(
        @Query("area") area: String,
        @Query("base-time") baseTime: String,
    ): Single<TrafficMapStateResponse>

    @GET("mocha/traffic/deformation/area")
    suspend fun getCurrentAreaFromLatLon(
        @Query("lat") lat: Int,
        @Query("lon") lon: Int,
    ): Response<Result<TrafficMapAreaInfo>>

    @GET("map/myposition/get")
    fun getCurrentPosition(@Query("meshNo") meshNo: Long, @Query("linkNo") linkNo: Long): Single<TrafficMapCurrentResult>

    @Streaming
    @GET("mocha/traffic/deformation/image")
    fun downloadImage(@Query("serial") serial: String): Single<ResponseBody>

    @GET("traffic/regulation/accident")
    suspend fun searchRegulationAccident(
        @Query("area") area: String,
    ): Response<Items<TrafficMapRegulationInfo>>
}
