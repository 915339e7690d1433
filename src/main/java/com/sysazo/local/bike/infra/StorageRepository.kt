package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.StorageApi
import yw.u_2

class StorageRepository(private val api: StorageApi) {

    /**
     * Passes the API result straight through; nothing is cached here.
     */
    fun getEasyParking(): u_2<Set<String>> = api.getEasyParking()
}
