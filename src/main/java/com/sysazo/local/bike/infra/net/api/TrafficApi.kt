package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import com.sysazo.local.bike.data.traffictext.TrafficTextRoad
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import pz.f_2
import pz.t_2
import yw.u_2

interface TrafficApi {
    /**
     * The sort order is fixed to road_name in the path, so callers cannot choose it here.
     */
    @f_2("mocha/traffic/count/road?sort=road_name")
    fun searchTrafficTextRoad(
        @t_2("road-type") roadType: String,
        @t_2("min-jam") minJam: Int,
        @t_2("area") area: String,
    ): u_2<ContentsResponse<TrafficTextRoad>>

    /**
     * Unlike the road count, sort is chosen per call, and infoType may be null while the other
     * filters are always sent.
     */
    @f_2("mocha/traffic/list")
    fun searchTrafficTextRoadInfo(
        @t_2("offset") offset: Int,
        @t_2("road-type") roadType: String,
        @t_2("min-jam") minJam: Int,
        @t_2("area") area: String,
        @t_2("sort") sort: String,
        @t_2("info-type") infoType: String?,
        @t_2("road-name") roadName: String,
    ): u_2<ContentsResponse<TrafficTextRoadInfo>>

    /**
     * Only roadType and level filter the area tree; no area or jam threshold is sent.
     */
    @f_2("mocha/traffic/area/tree")
    fun searchTrafficTextTree(
        @t_2("road-type") roadType: String,
        @t_2("level") level: String,
    ): u_2<ContentsResponse<TrafficTextArea>>
}

private const val TRAFFIC_PATH = "mocha/traffic"
private const val PATROL = "patrol"
