package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.travel.rally.CheckInListSavedResponse
import pz.f_2
import pz.t_2
import yw.u_2

interface TravelInfoApi {
    /**
     * The list is carried as one string in data, encoded by the caller.
     */
    @f_2("travel/rally/checkIn/list")
    fun saveCheckInRallySpotList(@t_2("data") data: String): u_2<CheckInListSavedResponse>
}
