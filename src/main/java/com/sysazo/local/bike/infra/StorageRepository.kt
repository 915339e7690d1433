/*
 * Fetches the easy-parking string set from StorageApi without changing it.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.StorageApi
import io.reactivex.Single

class StorageRepository(private val api: StorageApi) {

    fun getEasyParking(): Single<Set<String>> = api.getEasyParking()
}
