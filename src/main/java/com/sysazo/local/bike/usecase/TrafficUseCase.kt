package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Count
import com.sysazo.local.bike.data.traffic.TrafficListInfoType
import com.sysazo.local.bike.data.traffic.TrafficListSortType
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import com.sysazo.local.bike.data.traffictext.TrafficTextRoad
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.infra.TrafficRepository
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each method chains the repository stream with io.reactivex.schedulers.Schedulers.newThread() and then io.reactivex.android.schedulers.AndroidSchedulers.mainThread(); keep that order the
 * same when editing any one of them.
 */
class TrafficUseCase(
    private val repository: TrafficRepository
) {

    fun searchTrafficTextTree(isOrdinary: Boolean): Single<List<TrafficTextArea>> {
        return repository.searchTrafficTextTree(isOrdinary).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun searchTrafficTextRoad(
        isOrdinary: Boolean,
        area: String
    ): Single<List<TrafficTextRoad>> {
        return repository.searchTrafficTextRoad(isOrdinary, area).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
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
    ): Observable<Pair<List<TrafficTextRoadInfo>, Count>> {
        // This paged query returns Observable and chains subscribeOn and observeOn on it directly, like the Single queries above.
        return repository.searchTrafficTextRoadInfo(
            offset,
            isOrdinary,
            area,
            roadName,
            sort,
            infoType
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
