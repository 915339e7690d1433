/*
 * Forwards keyword station searches to StationApi, passing offset and limit paging through
 * unchanged.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.StationApi
import com.sysazo.local.bike.infra.net.response.peltaria.StationResponse
import io.reactivex.Single

class StationRepository(private val stationApi: StationApi) {

    fun searchStationList(word: String, offset: Int, limit: Int): Single<StationResponse> {
        return stationApi.searchStation(word, offset, limit)
    }

}
