package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.infra.net.api.RoadLinkedAdApi
import io.reactivex.Single

/**
 * Passes the request tab and names straight to RoadLinkedAdApi and returns its Single of
 * ConstructionInfoItems unchanged, with no caching or mapping.
 */
class RoadLinkedAdRepository(private val api: RoadLinkedAdApi) {

    fun getRoadLinkedAd(
        requestTab: String,
        names: String,
    ): Single<ConstructionInfoItems> {
        return api.getRoadLinkedAd(
            requestTab,
            names,
        )
    }
}
