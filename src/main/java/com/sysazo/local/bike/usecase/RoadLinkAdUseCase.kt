/*
 * Fetches road-linked construction ad items for a tab and names from the repository as an RxJava
 * Single.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.infra.RoadLinkedAdRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RoadLinkAdUseCase(
    private val repository: RoadLinkedAdRepository
) {

    fun getRoadLinkedAd(requestTab: String, names: String): Single<ConstructionInfoItems> {
        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread, so subscribers can update UI directly.
        return repository.getRoadLinkedAd(requestTab, names)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
