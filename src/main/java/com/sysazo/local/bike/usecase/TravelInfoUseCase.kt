/*
 * Wraps check-in rally calls from TravelInfoRepository so that the repository work is subscribed
 * on a new thread and its results arrive on the Android main thread. Callers get insert, delete
 * and query of stored checked-in spot entities, plus a save of rally spot lists that yields a
 * CheckInListSavedResponse. Nothing here combines calls or holds state.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.travel.rally.SyncCheckInRallyListData
import com.sysazo.local.bike.infra.TravelInfoRepository
import com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity
import com.sysazo.local.bike.infra.net.response.travel.rally.CheckInListSavedResponse
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Writes return Completable and reads return Single; every call gets the same io.reactivex.schedulers.Schedulers.newThread() then io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
 * wrapping.
 */
class TravelInfoUseCase(
    private val repository: TravelInfoRepository
) {
    fun insert(checkedInSpotList: CheckedInSpotEntity): Completable {
        // Building CompletableObserveOn from the upstream and the main-thread scheduler delivers
        // completion or error on the main thread, as observeOn would.
        return CompletableObserveOn(repository.insert(checkedInSpotList).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Same wrapping as insert; rallySpotIds is passed to the repository as given.
     */
    fun delete(rallySpotIds: List<String>): Completable {
        return CompletableObserveOn(repository.delete(rallySpotIds).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun select(): Single<List<CheckedInSpotEntity>> {
        return repository.select().subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Only the rallyId filter differs from select; both emit one list of entities.
     */
    fun selectFromRallyId(rallyId: String): Single<List<CheckedInSpotEntity>> {
        return repository.selectFromRallyId(rallyId).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun saveCheckInRallySpotList(dataList: List<SyncCheckInRallyListData>): Single<CheckInListSavedResponse> {
        return repository.saveCheckInRallySpotList(dataList).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
