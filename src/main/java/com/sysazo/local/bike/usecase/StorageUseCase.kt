/*
 * Reads the easy-parking string set from StorageRepository, subscribing on IoScheduler.ioSecondary
 * and handing the set to subscribers on the Android main thread.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.StorageRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import scheduler.IoScheduler

class StorageUseCase(private val repository: StorageRepository) {

  fun getEasyParking(): Single<Set<String>> {
    return repository
      .getEasyParking()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(IoScheduler.ioSecondary)
  }

}
