/*
 * Searches intersections by word, one page at a time through offset and limit, doing the work on
 * the io scheduler and delivering the response on the Android main thread.
 */
package com.sysazo.local.bike.usecase

import background.BackgroundSchedulers
import com.sysazo.local.bike.infra.IntersectionRepository
import com.sysazo.local.bike.infra.net.response.peltaria.IntersectionResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single

class IntersectionUseCase(
    private val repository: IntersectionRepository
) {
    fun searchIntersection(word: String, offset: Int, limit: Int): Single<IntersectionResponse> =
        repository.searchIntersectionList(word, offset, limit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io)
}
