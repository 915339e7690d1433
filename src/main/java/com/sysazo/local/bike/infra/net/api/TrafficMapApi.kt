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
import mz.z_2
import okhttp3.ResponseBody
import pz.f_2
import pz.t_2
import pz.w_2
import yw.u_2

interface TrafficMapApi {
    /**
     * lat and lon are integers, so callers convert coordinates before calling.
     */
    @f_2("map/myposition/nearic")
    suspend fun fetchNearIc(
        @t_2("lat") lat: Int,
        @t_2("lon") lon: Int,
    ): z_2<Items<TrafficMapNearIc>>

    /**
     * add is nullable, while id is always sent.
     */
    @f_2("mocha/drive/sapa")
    suspend fun fetchSapaInfo(
        @t_2("id") id: String,
        @t_2("add") add: String?,
    ): z_2<Items<SapaInfo>>

    /**
     * coord-unit=millisec is fixed in the path for every call of this list.
     */
    @f_2("mocha/traffic/list?coord-unit=millisec")
    suspend fun fetchTrafficTextInfoList(
        @t_2("path-code") pathCode: String,
    ): z_2<Items<TrafficInfo>>

    /**
     * time-range holds dot-separated values, running from -60 up to 720: four negative values,
     * then 0, then twelve further values.
     */
    @f_2("mocha/traffic/deformation/states?time-range=-60.-45.-30.-15.0.60.120.180.240.300.360.420.480.540.600.660.720")
    fun getRealTimeStates(@t_2("area") area: String): u_2<TrafficMapStateResponse>

    /**
     * Only the single value 0 is requested, so the response holds one state.
     */
    @f_2("mocha/traffic/deformation/states?time-range=0")
    fun getRealTimeVicsStates(@t_2("area") area: String): u_2<TrafficMapStateResponse>

    /**
     * The values start at 0 with no negative ones, and base-time is passed alongside them.
     */
    @f_2("mocha/traffic/deformation/states?time-range=0.60.120.180.240.300.360.420.480.540.600.660.720")
    fun getStates(
        @t_2("area") area: String,
        @t_2("base-time") baseTime: String,
    ): u_2<TrafficMapStateResponse>

    @f_2("mocha/traffic/deformation/area")
    suspend fun getCurrentAreaFromLatLon(
        @t_2("lat") lat: Int,
        @t_2("lon") lon: Int,
    ): z_2<Result<TrafficMapAreaInfo>>

    /**
     * meshNo and linkNo are Long, unlike the Int coordinates used elsewhere in this interface.
     */
    @f_2("map/myposition/get")
    fun getCurrentPosition(@t_2("meshNo") meshNo: Long, @t_2("linkNo") linkNo: Long): u_2<TrafficMapCurrentResult>

    @w_2
    @f_2("mocha/traffic/deformation/image")
    fun downloadImage(@t_2("serial") serial: String): u_2<ResponseBody>

    @f_2("traffic/regulation/accident")
    suspend fun searchRegulationAccident(
        @t_2("area") area: String,
    ): z_2<Items<TrafficMapRegulationInfo>>
}
