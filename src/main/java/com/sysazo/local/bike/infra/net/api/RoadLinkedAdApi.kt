package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import pz.f_2
import pz.t_2
import yw.u_2

interface RoadLinkedAdApi {

    /**
     * All road names travel in one string, not as a repeated parameter.
     */
    @f_2(value = "road/roadlinkedaddata/get")
    fun getRoadLinkedAd(@t_2("requestTab") requestTab: String,
                        @t_2("roadNames") names: String): u_2<ConstructionInfoItems>

}
