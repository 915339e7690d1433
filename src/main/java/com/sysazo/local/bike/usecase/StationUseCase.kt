/*
 * Runs a paged station search by word through StationRepository, returning the whole
 * StationResponse.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.StationRepository
import com.sysazo.local.bike.infra.net.response.peltaria.StationResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import scheduler.IoScheduler

class StationUseCase(private val repository: StationRepository) {

  fun searchStation(word: String, offset: Int, limit: Int): Single<StationResponse> {
    // observeOn is written before subscribeOn, yet subscription still happens on
    // IoScheduler.ioSecondary and the result still arrives on the main thread.
    return repository
      .searchStationList(word, offset, limit)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(IoScheduler.ioSecondary)
  }

}
