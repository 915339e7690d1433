package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.infra.net.api.RoadLinkedAdApi
import yw.u_2

class RoadLinkedAdRepository(private val api: RoadLinkedAdApi) {

    fun getRoadLinkedAd(
        requestTab: String,
        names: String,
    ): u_2<ConstructionInfoItems> {
        // Arguments are forwarded unchanged, and the result is not mapped.
        return api.getRoadLinkedAd(
            requestTab,
            names,
        )
    }
}
