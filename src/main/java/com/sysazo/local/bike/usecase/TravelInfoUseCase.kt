package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.travel.rally.SyncCheckInRallyListData
import com.sysazo.local.bike.infra.TravelInfoRepository
import com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity
import com.sysazo.local.bike.infra.net.response.travel.rally.CheckInListSavedResponse
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Writes return b_2 and reads return u_2; every call gets the same wx.a_2.c then zw.a_2.a()
 * wrapping.
 */
class TravelInfoUseCase(
    private val repository: TravelInfoRepository
) {
    fun insert(checkedInSpotList: CheckedInSpotEntity): b_2 {
        return f_2(repository.insert(checkedInSpotList).g(io.reactivex.schedulers.Schedulers.newThread()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Takes rally spot IDs rather than entities; an empty list is passed on unchanged.
     */
    fun delete(rallySpotIds: List<String>): b_2 {
        return f_2(repository.delete(rallySpotIds).g(io.reactivex.schedulers.Schedulers.newThread()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun select(): Single<List<CheckedInSpotEntity>> {
        return repository.select().h(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun selectFromRallyId(rallyId: String): Single<List<CheckedInSpotEntity>> {
        return repository.selectFromRallyId(rallyId).h(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun saveCheckInRallySpotList(dataList: List<SyncCheckInRallyListData>): Single<CheckInListSavedResponse> {
        return repository.saveCheckInRallySpotList(dataList).h(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
