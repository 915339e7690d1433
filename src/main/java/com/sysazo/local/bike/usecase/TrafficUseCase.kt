package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Count
import com.sysazo.local.bike.data.traffic.TrafficListInfoType
import com.sysazo.local.bike.data.traffic.TrafficListSortType
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import com.sysazo.local.bike.data.traffictext.TrafficTextRoad
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.infra.TrafficRepository
import yw.o_2
import yw.u_2

/**
 * Each method chains the repository stream with wx.a_2.c and then zw.a_2.a(); keep that order the
 * same when editing any one of them.
 */
class TrafficUseCase(
    private val repository: TrafficRepository
) {

    fun searchTrafficTextTree(isOrdinary: Boolean): u_2<List<TrafficTextArea>> {
        return repository.searchTrafficTextTree(isOrdinary).h(wx.a_2.c).observeOn(zw.a_2.a())
    }

    fun searchTrafficTextRoad(
        isOrdinary: Boolean,
        area: String
    ): u_2<List<TrafficTextRoad>> {
        return repository.searchTrafficTextRoad(isOrdinary, area).h(wx.a_2.c).observeOn(zw.a_2.a())
    }

    /**
     * sort defaults to CONGESTION and infoType to null, so callers that leave them out get
     * congestion order with no info-type argument set.
     */
    fun searchTrafficTextRoadInfo(
        offset: Int,
        isOrdinary: Boolean,
        area: String,
        roadName: String,
        sort: TrafficListSortType = TrafficListSortType.CONGESTION,
        infoType: TrafficListInfoType? = null
    ): o_2<Pair<List<TrafficTextRoadInfo>, Count>> {
        // This paged query returns o_2 and chains i and f directly instead of going through n_2.b.
        return repository.searchTrafficTextRoadInfo(
            offset,
            isOrdinary,
            area,
            roadName,
            sort,
            infoType
        )
            .i(wx.a_2.c)
            .f(zw.a_2.a())
    }
}
