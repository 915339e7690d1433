/*
 * Fetches StargazingItem lists for a set of coordinates through StargazingRepository, subscribing
 * on IoScheduler.io and delivering results on the Android main thread.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.stargazing.StargazingItem
import com.sysazo.local.bike.infra.StargazingRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import scheduler.IoScheduler
import java.util.Date

class StargazingUseCase(private val repository: StargazingRepository) {

  /**
   * startTime and term are optional and are sent as null when omitted.
   */
  fun getSunTime(coords: List<Coord>, startTime: Date? = null, term: Int? = null): Single<List<StargazingItem>> {
    return repository.getSunTime(coords, startTime, term).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

}
